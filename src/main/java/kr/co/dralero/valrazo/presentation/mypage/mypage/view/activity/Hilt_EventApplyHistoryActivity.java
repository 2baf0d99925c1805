/*
 * Adds Hilt injection, ViewModel factory wrapping and saved-state cleanup to
 * EventApplyHistoryActivity on top of ToolbarActivity. A listener registered by the constructor
 * calls injectActivity once the context is available. injectActivity casts the generated component
 * to EventApplyHistoryActivityInjector and injects the subclass a single time. componentManager()
 * lazily builds the shared ActivityComponentManager under componentLock, and injection,
 * generatedComponent() and onCreate all go through it. onCreate prepares the
 * SavedStateHandleHolder after super.onCreate, and onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventApplyHistoryActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
    /**
     * Assigned once by componentManager(). It is volatile so the unlocked read sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager activityComponent;
    /**
     * Holder fetched in setupComponentManager. It remains null before onCreate has run.
     */
    public SavedStateHandleHolder activityComponentManager;
    /**
     * Lock object used only to make creation of activityComponent happen once.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EventApplyHistoryActivity() {
        // The listener is added during construction, before the context can become available, so
        // the injection callback is never missed.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() { // from class: kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.Hilt_EventApplyHistoryActivity.1
            @Override
            public void onContextAvailable(Context context) {
                // The outer-class qualifier is needed because this inside the anonymous class
                // names the listener.
                Hilt_EventApplyHistoryActivity.this.injectActivity();
            }
        });
    }

    private void setupComponentManager() {
        // If the application is not a GeneratedComponentManager, no manager is created, and the null check in
        // onDestroy covers that case.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.activityComponentManager = componentManager().getSavedStateHandleHolder();
            if (this.activityComponentManager.isInvalid()) {
                this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Unlike most bases in this package, the lazy double-checked creation lives here directly
     * rather than in getActivityComponent. If two threads find the field null, the thread that
     * locks first creates the manager, and the other rechecks inside the lock and returns that
     * same instance.
     */
    public final ActivityComponentManager componentManager() {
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
     * Overridable hook, used only on the first componentManager() call that finds no manager.
     */
    public ActivityComponentManager createActivityComponent() {
        return new ActivityComponentManager(this);
    }

    /**
     * Invoked by the context listener. Any later call returns at once because of the injected
     * flag.
     */
    public void injectActivity() {
        // The flag is set first, so later callbacks skip injection even if this attempt throws.
        // generatedComponent() must return an EventApplyHistoryActivityInjector.
        if (!this.injected) {
            this.injected = true;
            ((EventApplyHistoryActivityInjector) generatedComponent()).injectEventApplyHistoryActivity(UnsafeCasts.<EventApplyHistoryActivity>unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's activity factory, which delegates to the inherited
        // one for ViewModels Hilt does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, so the holder is set up after the inherited creation work.
        setupComponentManager();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Read into a local so the check and clear() use one reference.
        SavedStateHandleHolder activityComponentManager = this.activityComponentManager;
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same manager as componentManager(), so the component cast during injection is
        // the shared one.
        return componentManager().generatedComponent();
    }
}
