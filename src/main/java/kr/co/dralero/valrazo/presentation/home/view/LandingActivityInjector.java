package kr.co.dralero.valrazo.presentation.home.view;

/**
 * The activity component implements this; LandingActivityBase.inject casts the component to it.
 */
public interface LandingActivityInjector {
    void injectLandingActivity(LandingActivity activity);
}
