/*
 * Injects an AskListActivity at most once: the constructor registers a context-available listener
 * that calls inject, which hands the activity to the AskListEntryPoint cast from
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class AskListActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected3 = false;

    public AskListActivityBase() {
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
        // Because the flag is set before the call, repeats return at once. Casting fails unless
        // this object is an AskListActivity and the component implements AskListEntryPoint.
        if (!injected3) {
            injected3 = true;
            ((AskListEntryPoint) generatedComponent()).injectAskList(
                    (AskListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
