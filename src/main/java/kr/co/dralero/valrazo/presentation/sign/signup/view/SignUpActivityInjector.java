package kr.co.dralero.valrazo.presentation.sign.signup.view;

/**
 * Whatever q() returns must implement this, or the cast in injectActivity throws.
 */
public interface SignUpActivityInjector {
  public void injectSignUpActivity(SignUpActivity signUpActivity);
}
