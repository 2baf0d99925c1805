package kr.co.dralero.valrazo.presentation.main.view;

/**
 * The activity component implements this; MainActivityBase.inject casts the component to it.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
