package kr.co.dralero.valrazo.presentation.sign.signup.view;

/**
 * Whatever generatedComponent() returns must implement this, or the cast in injectIfNeeded throws.
 */
public interface EmailSignUpFragmentInjector {
  public void injectEmailSignUpFragment(EmailSignUpFragment emailSignUpFragment);
}
