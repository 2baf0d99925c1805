/*
 * Bundles what bridge handlers need: a weak activity reference that does not keep the activity
 * alive, a coroutine scope, and a context.
 */
package kr.co.dralero.valrazo.presentation.javascriptInterface;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.CoroutineScope;

public interface JsBridgeContext {

    public WeakReference<Activity> getWeakReference();

    /**
     * 코루틴을 실행시킬 scope를 제공한다.
     */
    public CoroutineScope getScope();

    public Context getContext();

}
