/*
 * Static setters that store a GoodsIntentFactory and an InternalLinkManager into fields of a
 * FirstPurchaseDealOtherGoodsListFragment. Each assigns its argument as given, null included, so
 * those fields must be reachable from this package.
 */
package kr.co.dralero.valrazo.presentation.firstpurchasedeal;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import app.navigation.GoodsIntentFactory;

public abstract class FirstPurchaseDealOtherGoodsListFragment_MembersInjector {
  public static void injectGoodsIntentFactory(
      FirstPurchaseDealOtherGoodsListFragment instance, GoodsIntentFactory goodsIntentFactory) {
    instance.goodsIntentFactory = goodsIntentFactory;
  }

  public static void injectInternalLinkManager(
      FirstPurchaseDealOtherGoodsListFragment instance, InternalLinkManager internalLinkManager) {
    instance.internalLinkManager = internalLinkManager;
  }
}
