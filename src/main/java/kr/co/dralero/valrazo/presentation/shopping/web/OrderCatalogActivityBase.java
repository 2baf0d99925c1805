/*
 * Injects an OrderCatalogActivity at most once: the constructor registers a context-available
 * listener that calls inject, which passes the activity to the OrderCatalogEntryPoint obtained by
 * casting generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class OrderCatalogActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected11 = false;

    public OrderCatalogActivityBase() {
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
        // The flag is set first, so later calls do nothing. The casts fail unless this is an
        // OrderCatalogActivity and the component implements OrderCatalogEntryPoint.
        if (!injected11) {
            injected11 = true;
            ((OrderCatalogEntryPoint) generatedComponent()).injectOrderCatalog(
                    (OrderCatalogActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
