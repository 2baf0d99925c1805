package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * Hilt_PrivacyFragment casts its generatedComponent() result to this type before injecting.
 */
public interface PrivacyFragmentInjector {

  void inject(PrivacyFragment privacy);
}
