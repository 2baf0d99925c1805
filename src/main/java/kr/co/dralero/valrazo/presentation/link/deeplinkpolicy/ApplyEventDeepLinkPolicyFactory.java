package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ApplyEventDeepLinkPolicyFactory implements ComponentProvider {
    /**
     * Creates a new policy per call, with no caching and no injected state yet.
     */
    public static ApplyEventDeepLinkPolicy provide() {
        return new ApplyEventDeepLinkPolicy();
    }
}
