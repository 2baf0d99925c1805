/*
 * Writes a GoodsIntentFactory into a RelatedGoodsFragment's createProductDetailIntent field; a
 * later call overwrites it, and null is stored unchanged.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import app.navigation.GoodsIntentFactory;

public abstract class RelatedGoodsFieldInjector {
    public static void injectKey(
            RelatedGoodsFragment instance,
            GoodsIntentFactory createProductDetailIntent
    ) {

        instance.createProductDetailIntent = createProductDetailIntent;
    }
}
