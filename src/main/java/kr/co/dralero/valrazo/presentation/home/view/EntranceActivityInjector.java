package kr.co.dralero.valrazo.presentation.home.view;

public interface EntranceActivityInjector {

    /**
     * EntranceActivityBase.inject casts q() to this type. The object q() returns must therefore
     * implement it, or that cast throws.
     */
    void injectEntranceActivity(EntranceActivity entranceActivity);
}
