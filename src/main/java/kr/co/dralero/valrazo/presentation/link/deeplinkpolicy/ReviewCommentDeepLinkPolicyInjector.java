/*
 * Writes an IntIntentFactory into the policy's createReviewDetailIntent field. The setter performs
 * no checks and overwrites earlier assignments.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.IntIntentFactory;

public abstract class ReviewCommentDeepLinkPolicyInjector {
    public static void setDependency(ReviewCommentDeepLinkPolicy deepLinkPolicy, IntIntentFactory createReviewDetailIntent) {
        deepLinkPolicy.createReviewDetailIntent = createReviewDetailIntent;
    }
}
