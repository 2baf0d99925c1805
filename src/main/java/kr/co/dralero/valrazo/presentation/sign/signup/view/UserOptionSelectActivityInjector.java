package kr.co.dralero.valrazo.presentation.sign.signup.view;

/**
 * Whatever generatedComponent() returns must implement this, or the cast in injectActivity throws.
 */
public interface UserOptionSelectActivityInjector {
  public void injectUserOptionSelectActivity(UserOptionSelectActivity userOptionSelectActivity);
}
