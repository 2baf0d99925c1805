/*
 * Injects an OrderReturnActivity at most once: the constructor registers a context-available
 * listener that calls inject, which passes the activity to the OrderReturnEntryPoint cast from
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class OrderReturnActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected13 = false;

    public OrderReturnActivityBase() {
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
        // Setting the flag first makes repeat calls return at once. The casts require an
        // OrderReturnActivity and a component implementing OrderReturnEntryPoint.
        if (!injected13) {
            injected13 = true;
            ((OrderReturnEntryPoint) generatedComponent()).injectOrderReturn(
                    (OrderReturnActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
