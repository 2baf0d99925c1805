package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

/**
 * New instance per call, with fields left for ValraZoPlusDeepLinkPolicyInjector.
 */
public abstract class ValraZoPlusDeepLinkPolicyFactory implements Factory {
    public static ValraZoPlusDeepLinkPolicy create() {
        return new ValraZoPlusDeepLinkPolicy();
    }
}
