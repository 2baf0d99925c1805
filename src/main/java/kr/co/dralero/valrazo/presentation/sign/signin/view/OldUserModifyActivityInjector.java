package kr.co.dralero.valrazo.presentation.sign.signin.view;

/**
 * The activity component implements this; SignInBaseActivity.inject casts the component to it.
 */
public interface OldUserModifyActivityInjector {
    void injectOldUserModifyActivity(OldUserModifyActivity activity);
}
