package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * Hilt_QuestionActivity casts its q() result to this type before injecting.
 */
public interface QuestionActivityInjector {

  void inject(QuestionActivity questionActivity);
}
