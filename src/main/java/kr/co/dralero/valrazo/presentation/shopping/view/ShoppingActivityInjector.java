/*
 * Puts a GoodsIntentFactory into the activity's createProductDetailIntent field, unchecked; a
 * later call replaces it.
 */
package kr.co.dralero.valrazo.presentation.shopping.view;

import app.navigation.GoodsIntentFactory;

public abstract class ShoppingActivityInjector {
    public static void setDependency(ShoppingActivity activity, GoodsIntentFactory createProductDetailIntent) {
        activity.createProductDetailIntent = createProductDetailIntent;
    }
}
