/*
 * Performs Hilt setup for EventWebActivity. Construction registers a context-available listener
 * that calls inject(), which injects once through the lazily built component. generatedComponent()
 * and the onCreate step both go through componentManager(), so they share one manager. onCreate
 * also obtains a SavedStateHandleHolder and onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for EventWebActivity. generatedComponent() must return an EventWebInjector, or the cast in inject() throws.
 */
public abstract class EventWebActivityBase extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHandle;
    public boolean injected = false;

    public EventWebActivityBase() {
        addContextListener();
    }

    /**
     * Creates the manager at most once: the outer check avoids locking after creation, and the
     * inner one covers a thread that waited on componentLock while another created it.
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

    /**
     * Skipped for applications that are not a dagger.hilt.internal.GeneratedComponentManager,
     * leaving componentHandle null.
     */
    private void injectIfNeeded() {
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
        // The flag is set before injecting, so a second context callback or a re-entrant call
        // cannot inject twice.
        if (!injected) {
            injected = true;
            ((EventWebInjector) this.generatedComponent()).injectWeb((EventWebActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        // Null when injectIfNeeded skipped the holder because of the application type.
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }
}
