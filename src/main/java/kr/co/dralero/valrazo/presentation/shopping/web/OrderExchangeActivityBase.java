/*
 * Injects an OrderExchangeActivity at most once: a listener registered in the constructor calls
 * inject when a context exists, and inject hands the activity to the OrderExchangeEntryPoint cast
 * from generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class OrderExchangeActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected12 = false;

    public OrderExchangeActivityBase() {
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
        // Because the flag is set before injecting, repeat calls skip. ClassCastException follows
        // unless this is an OrderExchangeActivity and the component implements
        // OrderExchangeEntryPoint.
        if (!injected12) {
            injected12 = true;
            ((OrderExchangeEntryPoint) generatedComponent()).injectOrderExchange(
                    (OrderExchangeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
