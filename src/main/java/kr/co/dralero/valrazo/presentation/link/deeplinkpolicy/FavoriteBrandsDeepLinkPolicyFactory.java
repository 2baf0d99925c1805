/*
 * Constructs a new FavoriteBrandsDeepLinkPolicy per provide call. Its two navigation fields are
 * assigned later through FavoriteBrandsDeepLinkPolicyInjector.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class FavoriteBrandsDeepLinkPolicyFactory implements ComponentProvider {
    public static FavoriteBrandsDeepLinkPolicy provide() {
        return new FavoriteBrandsDeepLinkPolicy();
    }
}
