/*
 * Injects a TrackingActivity at most once: a listener registered in the constructor calls inject
 * when a context exists, and inject hands the activity to the TrackingEntryPoint cast from
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class TrackingActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected15 = false;

    public TrackingActivityBase() {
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
        // The flag is set before the call, so repeat calls do nothing. The casts fail unless this
        // is a TrackingActivity and the component implements TrackingEntryPoint.
        if (!injected15) {
            injected15 = true;
            ((TrackingEntryPoint) generatedComponent()).injectTracking(
                    (TrackingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
