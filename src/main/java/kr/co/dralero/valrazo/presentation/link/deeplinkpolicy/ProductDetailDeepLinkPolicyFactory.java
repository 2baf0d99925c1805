/*
 * Builds a new ProductDetailDeepLinkPolicy each time create is called, with no shared instance.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class ProductDetailDeepLinkPolicyFactory implements Factory {
    public static ProductDetailDeepLinkPolicy create() {
        return new ProductDetailDeepLinkPolicy();
    }
}
