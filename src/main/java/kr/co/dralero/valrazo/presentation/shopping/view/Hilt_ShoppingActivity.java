/*
 * Connects ShoppingActivity to Hilt. A context-available listener registered in the constructor
 * triggers inject once a context exists. inject runs a single time, casting the component from the
 * lazily created ActivityComponentManager to ShoppingActivityComponent and passing the subclass to
 * it. In onCreate the same manager yields a SavedStateHandleHolder, which is given creation extras
 * if it is invalid and is cleared again in onDestroy. ViewModels come from Hilt's activity factory
 * wrapped around the default one.
 */
package kr.co.dralero.valrazo.presentation.shopping.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_ShoppingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedComponentLifecycle;
    /**
     * Volatile, paired with componentManagerLock for double-checked lazy creation; readers skip
     * the lock once this field is set.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ShoppingActivity() {
        // Registering here guarantees inject is already hooked up before the activity's context
        // becomes available.
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initializeComponentIfNeeded() {
        // A retained lifecycle is fetched only when the application implements GeneratedComponentManager. Otherwise
        // the field stays null and onDestroy skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            retainedComponentLifecycle = componentManager().getSavedStateHandleHolder();
            // An invalid holder receives the default ViewModel creation extras before anything
            // reads from it.
            if (retainedComponentLifecycle.isInvalid()) {
                retainedComponentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                // The repeated null check under the lock keeps concurrent first callers from
                // creating two managers.
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Flipping the flag first means any later call returns without asking the component
            // again.
            injected = true;
            ((ShoppingActivityComponent) this.generatedComponent()).inject((ShoppingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeComponentIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (retainedComponentLifecycle != null) {
            retainedComponentLifecycle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
