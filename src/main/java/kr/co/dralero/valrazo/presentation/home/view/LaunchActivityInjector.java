package kr.co.dralero.valrazo.presentation.home.view;

/**
 * The activity component implements this; LaunchActivityBase.inject casts the component to it.
 */
public interface LaunchActivityInjector {
    void injectLaunchActivity(LaunchActivity activity);
}
