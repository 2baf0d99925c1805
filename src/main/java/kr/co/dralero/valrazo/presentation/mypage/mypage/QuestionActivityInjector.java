package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * Hilt_QuestionActivity casts its generatedComponent() result to this type before injecting.
 */
public interface QuestionActivityInjector {

  void inject(QuestionActivity questionActivity);
}
