package kr.co.dralero.valrazo.presentation.sign.signup.view;

/**
 * Whatever generatedComponent() returns must implement this, or the cast in injectActivity throws.
 */
public interface AfterCompleteSignUpActivityInjector {
  public void injectAfterCompleteSignUpActivity(AfterCompleteSignUpActivity afterCompleteSignUpActivity);
}
