package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * Hilt_MyWrittenReviewActivity casts its generatedComponent() result to this type.
 */
public interface MyWrittenReviewActivityInjector {

  void inject(MyWrittenReviewActivity myWrittenReviewActivity);
}
