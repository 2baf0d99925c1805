package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects AskEditActivity through AskEditEntryPoint once a context is available.
 */
public abstract class AskEditActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected2 = false;

    public AskEditActivityBase() {
        registerInjection();
    }

    private void registerInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        // Own flag guards against a second callback; super.inject() is not called, so only this
        // entry point runs.
        if (!injected2) {
            injected2 = true;
            ((AskEditEntryPoint) ((nc.c_2) nc.e_2.a(this)).q()).injectAskEdit(
                    (AskEditActivity) nc.e_2.a(this));
        }
    }
}
