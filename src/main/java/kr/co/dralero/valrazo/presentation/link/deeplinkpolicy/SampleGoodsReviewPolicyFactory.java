/*
 * Returns a new SampleGoodsReviewPolicy on every call, never a shared one.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class SampleGoodsReviewPolicyFactory implements Factory {
    public static SampleGoodsReviewPolicy create() {
        return new SampleGoodsReviewPolicy();
    }
}
