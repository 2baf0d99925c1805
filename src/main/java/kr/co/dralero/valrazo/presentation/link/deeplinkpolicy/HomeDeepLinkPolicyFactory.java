/*
 * Returns a new HomeDeepLinkPolicy on each provide call, created without any constructor
 * arguments.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class HomeDeepLinkPolicyFactory implements ComponentProvider {
    public static HomeDeepLinkPolicy provide() {
        return new HomeDeepLinkPolicy();
    }
}
