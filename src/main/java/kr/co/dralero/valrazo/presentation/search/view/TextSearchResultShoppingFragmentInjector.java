/*
 * Static setter that stores a GoodsIntentFactory in a TextSearchResultShoppingFragment's
 * goodsIntentFactory field; a null argument is stored as is.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.GoodsIntentFactory;

public abstract class TextSearchResultShoppingFragmentInjector {

    public static void injectFirstDependency(TextSearchResultShoppingFragment instance,
                                             GoodsIntentFactory goodsIntentFactory) {
        instance.goodsIntentFactory = goodsIntentFactory;
    }
}
