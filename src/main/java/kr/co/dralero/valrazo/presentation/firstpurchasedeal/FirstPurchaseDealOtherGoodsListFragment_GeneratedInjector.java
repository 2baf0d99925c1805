package kr.co.dralero.valrazo.presentation.firstpurchasedeal;

/**
 * The component returned by q() must implement this, or the cast in inject throws.
 */
public interface FirstPurchaseDealOtherGoodsListFragment_GeneratedInjector {
  void injectOtherGoodsListFragment(FirstPurchaseDealOtherGoodsListFragment firstPurchaseDealOtherGoodsListFragment);
}
