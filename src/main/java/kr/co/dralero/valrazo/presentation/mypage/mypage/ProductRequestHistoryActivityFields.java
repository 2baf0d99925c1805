/*
 * Stores a GoodsIntentFactory, unchanged, in the createProductDetailIntent field of a given
 * ProductRequestHistoryActivity.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import app.navigation.GoodsIntentFactory;

public abstract class ProductRequestHistoryActivityFields {

  public static void setCreateProductDetailIntent(ProductRequestHistoryActivity productRequestHistory,
      GoodsIntentFactory goodsIntentFactory) {
    productRequestHistory.createProductDetailIntent = goodsIntentFactory;
  }
}
