/*
 * Builds a new CommunityWriteDeepLinkPolicy on every provide call. Its three dependency fields are
 * filled afterwards by CommunityWriteDeepLinkPolicyInjector.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class CommunityWriteDeepLinkPolicyFactory implements ComponentProvider {
    public static CommunityWriteDeepLinkPolicy provide() {
        return new CommunityWriteDeepLinkPolicy();
    }
}
