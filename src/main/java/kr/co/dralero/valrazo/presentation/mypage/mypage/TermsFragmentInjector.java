package kr.co.dralero.valrazo.presentation.mypage.mypage;

/**
 * The object returned by Hilt_TermsFragment.generatedComponent() must implement this for injection
 * to work.
 */
public interface TermsFragmentInjector {

  void inject(TermsFragment terms);
}
