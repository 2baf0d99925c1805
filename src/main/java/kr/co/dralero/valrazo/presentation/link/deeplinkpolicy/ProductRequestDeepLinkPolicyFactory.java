/*
 * Returns a new ProductRequestDeepLinkPolicy on each provide call. Its three fields are filled
 * afterwards by ProductRequestDeepLinkPolicyInjector.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ProductRequestDeepLinkPolicyFactory implements ComponentProvider {
    public static ProductRequestDeepLinkPolicy provide() {
        return new ProductRequestDeepLinkPolicy();
    }
}
