/*
 * Fills two independent fields of a GoodsReviewDeepLinkPolicy: setDependency stores the
 * OptionalIntentFactory in createReviewWriteIntent, and setListener stores the
 * DeepLinkProductIdConverter. Neither setter reads the other field, so call order does not matter.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter;
import app.navigation.OptionalIntentFactory;

public abstract class GoodsReviewDeepLinkPolicyInjector {
    public static void setDependency(GoodsReviewDeepLinkPolicy deepLinkPolicy, OptionalIntentFactory createReviewWriteIntent) {
        deepLinkPolicy.createReviewWriteIntent = createReviewWriteIntent;
    }

    public static void setListener(GoodsReviewDeepLinkPolicy deepLinkPolicy, DeepLinkProductIdConverter deepLinkProductIdConverter) {
        deepLinkPolicy.deepLinkProductIdConverter = deepLinkProductIdConverter;
    }
}
