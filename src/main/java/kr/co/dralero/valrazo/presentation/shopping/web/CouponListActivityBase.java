/*
 * Injects a CouponListActivity at most once: the constructor registers a context-available
 * listener that calls inject, which passes the activity to the CouponListEntryPoint cast from
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class CouponListActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected7 = false;

    public CouponListActivityBase() {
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
        // Because the flag is set before the call, later calls skip. Casting fails unless this is
        // a CouponListActivity and the component implements CouponListEntryPoint.
        if (!injected7) {
            injected7 = true;
            ((CouponListEntryPoint) generatedComponent()).injectCouponList(
                    (CouponListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
