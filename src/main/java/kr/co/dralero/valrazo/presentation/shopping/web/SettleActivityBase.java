/*
 * Injects a SettleActivity at most once: the constructor registers a context-available listener
 * that calls inject, which passes the activity to the SettleEntryPoint obtained by casting
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class SettleActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected19 = false;

    public SettleActivityBase() {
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
        // Setting the flag first makes later calls skip. Casting throws unless this is a
        // SettleActivity and the component implements SettleEntryPoint.
        if (!injected19) {
            injected19 = true;
            ((SettleEntryPoint) generatedComponent()).injectSettle(
                    (SettleActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
