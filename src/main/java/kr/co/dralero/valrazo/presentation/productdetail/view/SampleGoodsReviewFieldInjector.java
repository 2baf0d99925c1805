/*
 * Writes a GoodsIntentFactory into a SampleGoodsReviewFragment's createProductDetailIntent field
 * exactly as passed, replacing any earlier value.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import app.navigation.GoodsIntentFactory;

public abstract class SampleGoodsReviewFieldInjector {
    public static void injectKey(
            SampleGoodsReviewFragment instance,
            GoodsIntentFactory createProductDetailIntent
    ) {

        instance.createProductDetailIntent = createProductDetailIntent;
    }
}
