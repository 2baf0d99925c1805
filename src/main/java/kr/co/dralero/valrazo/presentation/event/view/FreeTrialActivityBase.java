/*
 * Lazily creates one Hilt ActivityComponentManager per FreeTrialActivity and uses it for both
 * field injection and saved-state support. The constructor's listener triggers inject() once the
 * context is available. onCreate, after the superclass runs, fetches the manager's
 * SavedStateHandleHolder, and onDestroy clears it after the superclass has finished. View models
 * are built by a Hilt factory layered over the inherited one.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for FreeTrialActivity. Injection runs at most once, through the FreeTrialActivityComponent
 * returned by generatedComponent().
 */
public abstract class FreeTrialActivityBase extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Lock object held only while componentManager() creates the manager.
     */
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHandle;
    /**
     * Guards inject(): the first call sets it, and every later call returns without touching the
     * component.
     */
    public boolean injected = false;

    public FreeTrialActivityBase() {
        addContextListener();
    }

    /**
     * The volatile field makes the lock-free first read safe to use; the repeated null check
     * inside the lock prevents a second manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Applications that are not a dagger.hilt.internal.GeneratedComponentManager get no
        // componentHandle, so onDestroy skips the clear() call.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            componentHandle = componentManager().getSavedStateHandleHolder();
            if (componentHandle.isInvalid()) {
                componentHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FreeTrialActivityComponent) this.generatedComponent()).inject((FreeTrialActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves Hilt view models from the component and delegates any other
        // request to super's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHandle != null) {
            // Releases the holder tied to this activity; reached only when injectIfNeeded assigned
            // one.
            componentHandle.clear();
        }
    }
}
