/*
 * Injects a WishListActivity at most once: the constructor registers a context-available listener
 * that calls inject, which passes the activity to the WishListEntryPoint cast from
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class WishListActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected16 = false;

    public WishListActivityBase() {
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
        // The flag is set first, so later calls return at once. ClassCastException follows unless
        // this is a WishListActivity and the component implements WishListEntryPoint.
        if (!injected16) {
            injected16 = true;
            ((WishListEntryPoint) generatedComponent()).injectWishList(
                    (WishListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
