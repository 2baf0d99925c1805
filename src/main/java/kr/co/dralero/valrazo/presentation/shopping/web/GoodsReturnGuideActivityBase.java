/*
 * Injects a GoodsReturnGuideActivity at most once: the constructor registers a listener that calls
 * inject when the context appears, and inject passes the activity to the
 * GoodsReturnGuideEntryPoint cast from generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class GoodsReturnGuideActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected9 = false;

    public GoodsReturnGuideActivityBase() {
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
        // Setting the flag first makes repeat calls skip. The casts need this object to be a
        // GoodsReturnGuideActivity and the component to implement GoodsReturnGuideEntryPoint.
        if (!injected9) {
            injected9 = true;
            ((GoodsReturnGuideEntryPoint) generatedComponent()).injectGoodsReturnGuide(
                    (GoodsReturnGuideActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
