package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * Hilt_ProductRequestHistoryActivity casts its generatedComponent() result to this type.
 */
public interface ProductRequestHistoryActivityInjector {

  void inject(ProductRequestHistoryActivity productRequestHistoryActivity);
}
