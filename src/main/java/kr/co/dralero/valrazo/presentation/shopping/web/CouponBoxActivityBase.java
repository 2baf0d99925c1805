/*
 * Injects a CouponBoxActivity at most once: a listener registered in the constructor calls inject
 * when a context becomes available, and inject hands the activity to the CouponBoxEntryPoint cast
 * from generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class CouponBoxActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected6 = false;

    public CouponBoxActivityBase() {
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
        // The flag is set first, so repeated calls return at once. The casts require a
        // CouponBoxActivity and a component implementing CouponBoxEntryPoint.
        if (!injected6) {
            injected6 = true;
            ((CouponBoxEntryPoint) generatedComponent()).injectCouponBox(
                    (CouponBoxActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
