/*
 * Injects an OrderViewActivity at most once: a constructor-registered context-available listener
 * calls inject, which hands the activity to the OrderViewEntryPoint obtained by casting
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class OrderViewActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected14 = false;

    public OrderViewActivityBase() {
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
        // The flag is set before the call, so later calls skip. Casting fails unless this is an
        // OrderViewActivity and the component implements OrderViewEntryPoint.
        if (!injected14) {
            injected14 = true;
            ((OrderViewEntryPoint) generatedComponent()).injectOrderView(
                    (OrderViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
