/*
 * Adds Hilt member injection and saved-state handling to a BaseActivity for FoodCompareActivity. A
 * context-available listener registered in the constructor calls injectActivity. injectActivity
 * casts the component of the lazily built ActivityComponentManager to FoodCompareInjector and
 * injects this activity once. onCreate takes the SavedStateHandleHolder from that same manager,
 * and onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.compare.view;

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

public abstract class BaseFoodCompareActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so the unlocked check in componentManager never sees a half-built manager
     * written by another thread.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    /**
     * Null until onCreate, and it stays null when the application is not a
     * GeneratedComponentManager, which is why onDestroy checks it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Set before the injector runs, so repeated context callbacks inject only once.
     */
    public boolean injected = false;

    public BaseFoodCompareActivity() {
        // Registered in the constructor so the listener is in place before the framework reports a
        // context.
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
        // Without a component-holding application there is no manager to ask, so the holder stays
        // null and nothing is cleared later.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }

        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Supplies the default creation extras only when the holder reports itself invalid, and
        // leaves a valid holder untouched.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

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
            ((FoodCompareInjector) generatedComponent()).injectActivity(((FoodCompareActivity) UnsafeCasts.unsafeCast(this)));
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
