/*
 * Gives TodayBenefitsActivity Hilt injection and saved-state support. componentManager() creates
 * the component manager on first demand, and generatedComponent() exposes its component, which
 * inject() casts to TodayBenefitsActivityComponent to fill the activity once. A context-available
 * listener added in the constructor drives inject(), and onCreate and onDestroy attach and clear
 * the SavedStateHandleHolder.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class TodayBenefitsActivityBase extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentHandle;
    /**
     * False until the first inject() call; keeps the component's inject from running twice.
     */
    public boolean injected = false;

    public TodayBenefitsActivityBase() {
        addContextListener();
    }

    /**
     * Lock-free once built; the synchronized block with its second null check means only one
     * manager is ever assigned.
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

    /**
     * Public and non-final, so a subclass may return a different manager; componentManager() calls
     * it at most once per instance.
     */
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
        // Gated on the application type: without a dagger.hilt.internal.GeneratedComponentManager
        // application no handle is created.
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
        // If the cast throws, injected is already true and later calls do nothing.
        if (!injected) {
            injected = true;
            ((TodayBenefitsActivityComponent) this.generatedComponent()).inject((TodayBenefitsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
            // Clearing happens after super.onDestroy and is skipped when no holder was assigned.
            componentHandle.clear();
        }
    }
}
