/*
 * Gives SubscribingEditorActivity Hilt injection, ViewModel factory wrapping and saved-state
 * cleanup on top of BaseActivity, naming the Hilt types by their full package names. A listener
 * added in the constructor calls injectActivity when the context is available. injectActivity
 * casts the generated component to SubscribingEditorActivityInjector and injects the subclass
 * once. getActivityComponent lazily builds one ActivityComponentManager under componentLock,
 * shared by componentManager(), generatedComponent() and onCreate. onCreate readies the
 * SavedStateHandleHolder after super.onCreate, and onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_SubscribingEditorActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Lazily created single manager. It is volatile so the lock-free check sees it fully built.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponent;
    /**
     * Assigned in setupComponentManager and null before onCreate.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;
    /**
     * Guards one-time construction of activityComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Flags that injection has been attempted. This class does not clear it.
     */
    public boolean injected = false;

    public Hilt_SubscribingEditorActivity() {
        // Constructor registration ensures the listener precedes the context-available event.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() { // from class: kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.Hilt_SubscribingEditorActivity.1
            @Override
            public void onContextAvailable(Context context) {
                // Outer-class this is required, because the bare this is the listener object.
                Hilt_SubscribingEditorActivity.this.injectActivity();
            }
        });
    }

    private void setupComponentManager() {
        // If the application does not implement GeneratedComponentManager, the manager stays null, which onDestroy
        // allows for.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Uses the shared manager, so the holder belongs to the same component as injection.
            this.activityComponentManager = getActivityComponent().getSavedStateHandleHolder();
            if (this.activityComponentManager.isInvalid()) {
                this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: a second thread that raced past the first null test waits on
     * componentLock, then sees the field set and returns the existing manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponent() {
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = createActivityComponent();
                }
            }
        }
        return this.activityComponent;
    }

    /**
     * Can be overridden to provide another manager. It runs only until one is cached.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createActivityComponent() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Invoked by the context listener. Later calls are skipped.
     */
    public void injectActivity() {
        // The flag is set before injecting, so repeat callbacks do nothing and a throwing
        // injection is not retried. generatedComponent() must return a SubscribingEditorActivityInjector or the
        // cast fails.
        if (!this.injected) {
            this.injected = true;
            ((SubscribingEditorActivityInjector) generatedComponent()).injectSubscribingEditorActivity((SubscribingEditorActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's activity factory serve Hilt ViewModels and fall back to the inherited
        // factory for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holder setup is ordered after super.onCreate.
        setupComponentManager();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // One read of the field for both the check and clear().
        dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager = this.activityComponentManager;
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        return getActivityComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Backed by the cached manager that componentManager() also returns.
        return getActivityComponent().generatedComponent();
    }
}
