/*
 * Stores an OptionalIntentFactory in the policy's createReviewWriteIntent field. It is the same
 * factory type that GoodsReviewDeepLinkPolicyInjector accepts.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.OptionalIntentFactory;

public abstract class ReviewUpdateDeepLinkPolicyInjector {
    public static void setDependency(ReviewUpdateDeepLinkPolicy deepLinkPolicy, OptionalIntentFactory createReviewWriteIntent) {
        deepLinkPolicy.createReviewWriteIntent = createReviewWriteIntent;
    }
}
