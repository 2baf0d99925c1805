/*
 * Injects a PartnerInfoActivity at most once: the constructor registers a listener that calls
 * inject when the context appears, and inject passes the activity to the PartnerInfoEntryPoint
 * cast from generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class PartnerInfoActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected17 = false;

    public PartnerInfoActivityBase() {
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
        // The flag is set first, so any repeat call does nothing. ClassCastException follows
        // unless this is a PartnerInfoActivity and the component implements PartnerInfoEntryPoint.
        if (!injected17) {
            injected17 = true;
            ((PartnerInfoEntryPoint) generatedComponent()).injectPartnerInfo(
                    (PartnerInfoActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
