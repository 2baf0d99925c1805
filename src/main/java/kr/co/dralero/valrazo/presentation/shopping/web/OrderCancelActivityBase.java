/*
 * Injects an OrderCancelActivity at most once: a context-available listener added in the
 * constructor calls inject, which hands the activity to the OrderCancelEntryPoint cast from
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class OrderCancelActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected10 = false;

    public OrderCancelActivityBase() {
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
        // The flag is set before the call, so repeats return at once. Casting throws unless this
        // is an OrderCancelActivity and the component implements OrderCancelEntryPoint.
        if (!injected10) {
            injected10 = true;
            ((OrderCancelEntryPoint) generatedComponent()).injectOrderCancel(
                    (OrderCancelActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
