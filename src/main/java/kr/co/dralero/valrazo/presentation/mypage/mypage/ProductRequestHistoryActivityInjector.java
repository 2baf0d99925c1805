package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * Hilt_ProductRequestHistoryActivity casts its q() result to this type.
 */
public interface ProductRequestHistoryActivityInjector {

  void inject(ProductRequestHistoryActivity productRequestHistoryActivity);
}
