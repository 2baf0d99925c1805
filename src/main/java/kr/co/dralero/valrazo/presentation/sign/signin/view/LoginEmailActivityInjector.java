package kr.co.dralero.valrazo.presentation.sign.signin.view;

/**
 * The activity component implements this; BaseSignInActivity.inject casts the component to it.
 */
public interface LoginEmailActivityInjector {
    void injectLoginEmailActivity(LoginEmailActivity activity);
}
