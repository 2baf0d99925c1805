package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * Hilt_MyNewsActivity casts its generatedComponent() result to this type before injecting.
 */
public interface MyNewsActivityInjector {

  void inject(MyNewsActivity myNewsActivity);
}
