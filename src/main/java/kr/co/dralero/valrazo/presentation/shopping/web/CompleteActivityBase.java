/*
 * Injects a CompleteActivity at most once: the constructor registers a context-available listener
 * calling inject, which hands the activity to the CompleteEntryPoint obtained by casting
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class CompleteActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected5 = false;

    public CompleteActivityBase() {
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
        // Setting the flag first makes repeat calls skip. ClassCastException follows unless this
        // is a CompleteActivity and the component implements CompleteEntryPoint.
        if (!injected5) {
            injected5 = true;
            ((CompleteEntryPoint) generatedComponent()).injectComplete(
                    (CompleteActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
