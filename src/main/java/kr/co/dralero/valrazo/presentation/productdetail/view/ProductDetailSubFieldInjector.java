/*
 * Stores a GoodsIntentFactory in a ProductBasedGoodsDialogFragment's createProductDetailIntent
 * field as given, with no null check.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import app.navigation.GoodsIntentFactory;

public abstract class ProductDetailSubFieldInjector {
    public static void injectKey(
            ProductBasedGoodsDialogFragment instance,
            GoodsIntentFactory createProductDetailIntent
    ) {

        instance.createProductDetailIntent = createProductDetailIntent;
    }
}
