/*
 * Declares the single call that injects dependencies into an AuthVerificationSignUpFragment.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view;

public interface AuthVerificationSignUpFragmentInjector {
  public void injectAuthVerificationSignUpFragment(
      AuthVerificationSignUpFragment authVerificationSignUpFragment);
}
