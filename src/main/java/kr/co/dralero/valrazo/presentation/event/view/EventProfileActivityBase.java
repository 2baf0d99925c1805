/*
 * Supplies Hilt injection for EventProfileActivity on top of BaseActivity. The listener registered
 * in the constructor makes inject() run once the context exists, and inject() hands the activity
 * to the EventProfileInjector obtained from the lazily created component. onCreate additionally
 * binds a saved-state handle holder from the same manager, which onDestroy releases.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class EventProfileActivityBase extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHandle;
    /**
     * Set true by the first inject() call so later calls skip injection; read and written without
     * the lock.
     */
    public boolean injected = false;

    public EventProfileActivityBase() {
        addContextListener();
    }

    /**
     * Returns the one manager for this activity, created on first use under componentLock; the
     * volatile field lets the unlocked null check see a fully assigned reference.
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
        // Only applications that are a dagger.hilt.internal.GeneratedComponentManager get a
        // componentHandle, and others leave it null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // componentManager() creates the manager here if generatedComponent() has not already
            // done so.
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
            ((EventProfileInjector) this.generatedComponent()).injectProfile((EventProfileActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory handles Hilt view models and falls back to the inherited factory
        // for every other class.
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
        // Null when onCreate set no handle, so the call to clear() must stay guarded.
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }
}
