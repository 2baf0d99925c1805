/*
 * Injects a GoodsNotifyActivity at most once: a constructor-registered context-available listener
 * calls inject, which hands the activity to the GoodsNotifyEntryPoint obtained by casting
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class GoodsNotifyActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected8 = false;

    public GoodsNotifyActivityBase() {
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
        // The flag is set before injecting, so any repeat call does nothing. ClassCastException
        // follows unless this is a GoodsNotifyActivity and the component implements
        // GoodsNotifyEntryPoint.
        if (!injected8) {
            injected8 = true;
            ((GoodsNotifyEntryPoint) generatedComponent()).injectGoodsNotify(
                    (GoodsNotifyActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
