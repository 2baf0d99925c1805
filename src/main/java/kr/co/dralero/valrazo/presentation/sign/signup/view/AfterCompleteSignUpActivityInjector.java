package kr.co.dralero.valrazo.presentation.sign.signup.view;

/**
 * Whatever q() returns must implement this, or the cast in injectActivity throws.
 */
public interface AfterCompleteSignUpActivityInjector {
  public void injectAfterCompleteSignUpActivity(AfterCompleteSignUpActivity afterCompleteSignUpActivity);
}
