/*
 * Injects a PostcodeSearchActivity at most once: a context-available listener added in the
 * constructor calls inject, which hands the activity to the PostcodeSearchEntryPoint cast from
 * generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class PostcodeSearchActivityBase
        extends ShoppingWebBaseActivity {

    public boolean injected18 = false;

    public PostcodeSearchActivityBase() {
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
        // Because the flag is set before injecting, repeats return at once. The casts need a
        // PostcodeSearchActivity and a component implementing PostcodeSearchEntryPoint.
        if (!injected18) {
            injected18 = true;
            ((PostcodeSearchEntryPoint) generatedComponent()).injectPostcodeSearch(
                    (PostcodeSearchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
