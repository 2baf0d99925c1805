/*
 * Adds Hilt member injection and saved-state handling to a BaseActivity for
 * InternalRequestActivity. A listener added in the constructor calls injectActivity once a context
 * is available. injectActivity casts the cached manager's component to InternalRequestInjector and
 * injects a single time. onCreate fetches the SavedStateHandleHolder from that manager, and
 * onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.link;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class BaseInternalRequestActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so the first, unlocked null check in componentManager sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    /**
     * Filled in onCreate only when the application holds a component manager, otherwise it stays
     * null, so onDestroy guards the clear call.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Set to true before the injector call, which limits injection to one run per instance.
     */
    public boolean injected = false;

    public BaseInternalRequestActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Must run after super.onCreate, since it reads default creation extras from the activity.
     */
    private void setupComponentManager() {
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }

        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are applied only to an invalid holder; a holder that is already valid is not
        // overwritten.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Both checks are needed: the outer one avoids locking after creation, and the inner one stops
     * a second thread from building another manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((InternalRequestInjector) generatedComponent()).injectActivity(((InternalRequestActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper @Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); setupComponentManager(); }

    /**
     * Calls super first, then clears the holder if onCreate set one; a null holder means there is
     * nothing to release.
     */
    @CallSuper @Override public void onDestroy() { super.onDestroy(); if (savedStateHandleHolder != null) { savedStateHandleHolder.clear(); } }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }
}
