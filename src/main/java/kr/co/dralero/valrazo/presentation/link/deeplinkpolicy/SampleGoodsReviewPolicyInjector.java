/*
 * Stores the SampleGoodsReviewWriteIntentFactory in the policy's
 * createSampleGoodsReviewWriteIntent field exactly as passed, null included.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import navigation.SampleGoodsReviewWriteIntentFactory;

public abstract class SampleGoodsReviewPolicyInjector {
    public static void injectField(SampleGoodsReviewPolicy s, SampleGoodsReviewWriteIntentFactory i) {
        s.createSampleGoodsReviewWriteIntent = i;
    }
}
