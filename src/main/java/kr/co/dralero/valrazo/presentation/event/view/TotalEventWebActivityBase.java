/*
 * Runs Hilt setup for TotalEventWebActivity: one lazily built ActivityComponentManager serves both
 * field injection and the saved-state handle holder. A listener registered during construction
 * calls inject() when the context becomes available, and the injected flag limits that to a single
 * pass. onCreate fetches the holder and supplies creation extras if it is invalid; onDestroy
 * clears it when present.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for TotalEventWebActivity. The object from generatedComponent() must be a TotalEventWebActivityComponent, or
 * inject() throws.
 */
public abstract class TotalEventWebActivityBase extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Shared monitor for first-time manager creation; never reassigned, being final.
     */
    public final Object componentLock = new Object();
    /**
     * Null until componentManager() first runs; volatile so threads that skip the lock see the
     * assigned manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Stays null unless injectIfNeeded assigns it.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHandle;
    public boolean injected = false;

    public TotalEventWebActivityBase() {
        addContextListener();
    }

    /**
     * The inner null check is needed because another thread may have created the manager while
     * this one waited for the lock.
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
        // The handle exists only for dagger.hilt.internal.GeneratedComponentManager applications; otherwise it stays null.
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
            // Sets the flag before injecting, so a second call, even after a failed one, returns
            // immediately.
            injected = true;
            ((TotalEventWebActivityComponent) this.generatedComponent()).inject((TotalEventWebActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory lets Hilt build its view models and passes other classes to the
        // inherited factory.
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
