/*
 * Single-method contract through which a component injects a SampleGoodsReviewFragment instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface SampleGoodsReviewFragmentInjector {
    void inject(SampleGoodsReviewFragment sampleGoodsReviewFragment);
}
