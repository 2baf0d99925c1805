package kr.co.dralero.valrazo.presentation.firstpurchasedeal;

/**
 * The base fragment casts generatedComponent() to this type, so the component must implement it or
 * the cast throws ClassCastException.
 */
public interface FirstPurchaseDealGoodsDetailEntranceFragment_GeneratedInjector {
  void injectEntranceFragment(FirstPurchaseDealGoodsDetailEntranceFragment firstPurchaseDealGoodsDetailEntranceFragment);
}
