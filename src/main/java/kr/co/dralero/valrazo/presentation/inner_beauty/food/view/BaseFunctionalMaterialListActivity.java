/*
 * Adds Hilt member injection and saved-state handling to a BaseActivity for
 * FunctionalMaterialListActivity. The constructor registers a context-available listener that
 * calls injectActivity. injectActivity casts the lazily built manager's component to
 * FunctionalMaterialListInjector and injects once. onCreate then takes the SavedStateHandleHolder
 * from the same cached manager, and onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.food.view;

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

public abstract class BaseFunctionalMaterialListActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile because componentManager reads it outside the lock, so a manager published
     * by one thread is seen whole by another.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    /**
     * Stays null if onCreate never ran or the application holds no component manager; onDestroy
     * skips clearing in that case.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Flipped before injection, so a second context callback, or a call made during injection,
     * returns without injecting again.
     */
    public boolean injected = false;

    public BaseFunctionalMaterialListActivity() {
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

    private void setupComponentManager() {
        // Returns early when the application is not a GeneratedComponentManager, leaving
        // savedStateHandleHolder null.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }

        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // New creation extras go in only when the holder is invalid, so an existing holder keeps
        // what it already has.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Double-checked locking creates the manager exactly once, even when generatedComponent and
     * onCreate race on different threads.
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
            ((FunctionalMaterialListInjector) generatedComponent()).injectActivity(((FunctionalMaterialListActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper @Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); setupComponentManager(); }

    @CallSuper @Override public void onDestroy() { super.onDestroy(); if (savedStateHandleHolder != null) { savedStateHandleHolder.clear(); } }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }
}
