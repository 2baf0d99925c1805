/*
 * Creates a distinct ProductReviewDeepLinkPolicy on each provide call, using its no-argument
 * constructor; its fields are set later by the injector.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ProductReviewDeepLinkPolicyFactory implements ComponentProvider {
    public static ProductReviewDeepLinkPolicy provide() {
        return new ProductReviewDeepLinkPolicy();
    }
}
