package kr.co.dralero.valrazo.presentation.firstpurchasedeal;

/**
 * The component returned by generatedComponent() must implement this, or the cast in inject throws.
 */
public interface FirstPurchaseDealGoodsGuideFragment_GeneratedInjector {
  void injectGuideFragment(FirstPurchaseDealGoodsGuideFragment firstPurchaseDealGoodsGuideFragment);
}
