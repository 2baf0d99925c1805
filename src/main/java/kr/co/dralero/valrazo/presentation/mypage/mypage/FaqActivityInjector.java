package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * Hilt_FaqActivity casts its generatedComponent() result to this type before injecting.
 */
public interface FaqActivityInjector {

  void inject(FAQActivity faqActivity);
}
