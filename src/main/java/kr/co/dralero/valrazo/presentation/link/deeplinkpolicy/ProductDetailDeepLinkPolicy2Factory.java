/*
 * Constructs a new ProductDetailDeepLinkPolicy2 per provide call. Its product-detail intent
 * factory is attached afterwards by its injector.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ProductDetailDeepLinkPolicy2Factory implements ComponentProvider {
    public static ProductDetailDeepLinkPolicy2 provide() {
        return new ProductDetailDeepLinkPolicy2();
    }
}
