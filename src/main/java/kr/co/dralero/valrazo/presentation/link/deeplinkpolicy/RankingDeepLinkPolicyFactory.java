/*
 * Each provide call returns a new RankingDeepLinkPolicy instance, built without constructor
 * arguments.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class RankingDeepLinkPolicyFactory implements ComponentProvider {
    public static RankingDeepLinkPolicy provide() {
        return new RankingDeepLinkPolicy();
    }
}
