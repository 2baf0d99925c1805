/*
 * Creates a separate OrderCatalogDeepLinkPolicy on each call, never reusing an earlier one.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class OrderCatalogDeepLinkPolicyFactory implements Factory {
    public static OrderCatalogDeepLinkPolicy create() {
        return new OrderCatalogDeepLinkPolicy();
    }
}
