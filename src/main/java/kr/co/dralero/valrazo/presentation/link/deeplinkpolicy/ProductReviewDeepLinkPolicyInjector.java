/*
 * Sets two independent fields on a ProductReviewDeepLinkPolicy: setDependency stores the
 * ProductListIntentFactory in createProductReviewIntent, and setListener stores the
 * DeepLinkProductIdConverter. Either order works, and a later call replaces the earlier value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter;
import app.navigation.ProductListIntentFactory;

public abstract class ProductReviewDeepLinkPolicyInjector {
    public static void setDependency(ProductReviewDeepLinkPolicy deepLinkPolicy, ProductListIntentFactory createProductReviewIntent) {
        deepLinkPolicy.createProductReviewIntent = createProductReviewIntent;
    }

    public static void setListener(ProductReviewDeepLinkPolicy deepLinkPolicy, DeepLinkProductIdConverter deepLinkProductIdConverter) {
        deepLinkPolicy.deepLinkProductIdConverter = deepLinkProductIdConverter;
    }
}
