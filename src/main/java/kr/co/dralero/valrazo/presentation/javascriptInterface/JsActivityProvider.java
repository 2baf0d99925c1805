/*
 * Exposes a single accessor that returns an Activity to whoever holds the provider.
 */
package kr.co.dralero.valrazo.presentation.javascriptInterface;

import android.app.Activity;

public interface JsActivityProvider {
    public Activity getActivity();
}
