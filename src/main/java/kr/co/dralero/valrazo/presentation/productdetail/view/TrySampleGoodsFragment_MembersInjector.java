/*
 * Writes a supplied GoodsIntentFactory into the fragment's goodsIntentFactory field, so that field
 * must be non-private. A null is stored unchanged.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import app.navigation.GoodsIntentFactory;

public abstract class TrySampleGoodsFragment_MembersInjector {
    public static void injectGoodsIntentFactory(TrySampleGoodsFragment trySampleGoodsFragment, GoodsIntentFactory goodsIntentFactory) {
        trySampleGoodsFragment.goodsIntentFactory = goodsIntentFactory;
    }
}
