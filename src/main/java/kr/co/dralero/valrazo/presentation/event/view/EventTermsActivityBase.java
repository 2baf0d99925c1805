/*
 * Wires EventTermsActivity into Hilt: a manager is built lazily and shared by generatedComponent()
 * and the saved-state handling, the constructor's context listener performs field injection, and
 * the lifecycle overrides attach and detach a SavedStateHandleHolder. The holder is only fetched
 * in onCreate and cleared in onDestroy, so it is null before onCreate and whenever the application
 * check fails.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for EventTermsActivity. It injects once through the EventTermsInjector returned by generatedComponent().
 */
public abstract class EventTermsActivityBase extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Private monitor for componentManager(); being final, every thread locks the same object.
     */
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHandle;
    /**
     * Flips to true before injectTerms is called, so a throwing injection is not retried by later
     * calls.
     */
    public boolean injected = false;

    public EventTermsActivityBase() {
        addContextListener();
    }

    /**
     * Double-checked locking keeps creation to one manager even when several threads call this at
     * once.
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
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Only reached when the application passes the dagger.hilt.internal.GeneratedComponentManager check.
            componentHandle = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default view-model creation extras; a
            // valid one keeps what it already has.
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
            ((EventTermsInjector) this.generatedComponent()).injectTerms((EventTermsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's, so view models are created through the activity's
        // component where Hilt provides them.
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
