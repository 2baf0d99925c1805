/*
 * Each provide call constructs and returns a separate StarterMissionDeepLinkPolicy using its
 * no-argument constructor; nothing else is configured here.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class StarterMissionDeepLinkPolicyFactory implements ComponentProvider {
    public static StarterMissionDeepLinkPolicy provide() {
        return new StarterMissionDeepLinkPolicy();
    }
}
