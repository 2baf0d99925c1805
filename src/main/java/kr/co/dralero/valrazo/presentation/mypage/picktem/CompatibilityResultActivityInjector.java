package kr.co.dralero.valrazo.presentation.mypage.picktem;

public interface CompatibilityResultActivityInjector {
  /**
   * The object returned by generatedComponent() is cast to this type before injecting.
   */
  void inject(CompatibilityResultActivity activity);
}
