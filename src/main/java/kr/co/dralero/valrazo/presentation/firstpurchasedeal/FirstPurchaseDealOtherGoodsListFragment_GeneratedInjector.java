package kr.co.dralero.valrazo.presentation.firstpurchasedeal;

/**
 * The component returned by generatedComponent() must implement this, or the cast in inject throws.
 */
public interface FirstPurchaseDealOtherGoodsListFragment_GeneratedInjector {
  void injectOtherGoodsListFragment(FirstPurchaseDealOtherGoodsListFragment firstPurchaseDealOtherGoodsListFragment);
}
