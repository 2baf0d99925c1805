package kr.co.dralero.valrazo.presentation.home.view;

public interface EntranceActivityInjector {

    /**
     * EntranceActivityBase.inject casts generatedComponent() to this type. The object
     * generatedComponent() returns must therefore implement it, or that cast throws.
     */
    void injectEntranceActivity(EntranceActivity entranceActivity);
}
