package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

/**
 * Single-method contract for filling the members of a ValraZoSimpleWebActivity.
 */
public interface ValraZoSimpleWebActivity_GeneratedInjector {
  void injectValraZoSimpleWebActivity(ValraZoSimpleWebActivity valraZoSimpleWebActivity);
}
