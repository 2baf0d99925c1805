/*
 * Injects an AskEditActivity at most once: a listener registered in the constructor calls inject
 * when a context is available, and inject passes the activity to the AskEditEntryPoint cast from
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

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
        // The flag is set first, so repeat calls skip. The casts throw ClassCastException unless
        // this is an AskEditActivity and the component implements AskEditEntryPoint.
        if (!injected2) {
            injected2 = true;
            ((AskEditEntryPoint) generatedComponent()).injectAskEdit(
                    (AskEditActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
