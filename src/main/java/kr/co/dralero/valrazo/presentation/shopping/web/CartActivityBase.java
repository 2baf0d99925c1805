/*
 * Injects a CartActivity at most once: a listener added in the constructor calls inject when the
 * context appears, and inject passes the activity to the CartEntryPoint cast from
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class CartActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected4 = false;

    public CartActivityBase() {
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
        // The flag is set before injecting, so later calls do nothing. The casts need this to be a
        // CartActivity and the component to implement CartEntryPoint.
        if (!injected4) {
            injected4 = true;
            ((CartEntryPoint) generatedComponent()).injectCart(
                    (CartActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
