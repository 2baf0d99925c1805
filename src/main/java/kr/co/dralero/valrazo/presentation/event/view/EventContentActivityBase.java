/*
 * Lazily builds a Hilt activity component manager for an EventContentActivity and injects the
 * activity once, when its context becomes available. The constructor registers the context
 * listener, the listener calls inject(), and inject() casts the generated component to
 * EventContentActivityComponent. onCreate then fetches the saved-state handle holder, giving it
 * view-model creation extras when it is invalid, and onDestroy clears it. View models come from a
 * Hilt factory that wraps the inherited one.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.common.custom.WebViewActivity;

public abstract class EventContentActivityBase extends WebViewActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Monitor used only by componentManager() to serialize first-time creation of the manager.
     */
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHandle;
    public boolean injected = false;

    public EventContentActivityBase() {
        addContextListener();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager is set, and the
     * second check inside stops two racing threads from each creating a manager.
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
        // Skipped unless the application is a dagger.hilt.internal.GeneratedComponentManager, and componentHandle then stays null.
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

    /**
     * Setting injected before the call makes repeat calls no-ops; if the call throws, the flag
     * stays true and no retry happens.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((EventContentActivityComponent) this.generatedComponent()).inject((EventContentActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
            componentHandle.clear();
        }
    }
}
