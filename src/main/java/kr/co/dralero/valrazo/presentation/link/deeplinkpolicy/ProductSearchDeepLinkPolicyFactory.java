/*
 * Returns a freshly constructed ProductSearchDeepLinkPolicy on every call; nothing is cached.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class ProductSearchDeepLinkPolicyFactory implements Factory {
    public static ProductSearchDeepLinkPolicy create() {
        return new ProductSearchDeepLinkPolicy();
    }
}
