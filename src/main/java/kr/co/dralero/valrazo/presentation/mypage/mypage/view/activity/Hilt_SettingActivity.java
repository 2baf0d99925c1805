/*
 * Layers Hilt injection, ViewModel factory wrapping and saved-state cleanup onto SettingActivity
 * on top of BaseActivity. The constructor adds a context-available listener that triggers
 * injectActivity. injectActivity casts the generated component to SettingActivityInjector and
 * injects the subclass once. getActivityComponent lazily creates a single ActivityComponentManager
 * under componentLock, which is reused by componentManager(), generatedComponent() and onCreate.
 * onCreate prepares the SavedStateHandleHolder after super.onCreate, and onDestroy clears it.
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

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_SettingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Created once and then cached. It is volatile for safe unlocked reads.
     */
    public volatile ActivityComponentManager activityComponent;
    /**
     * Set in onCreate and null before that.
     */
    public SavedStateHandleHolder activityComponentManager;
    /**
     * Used to serialize the first manager creation.
     */
    public final Object componentLock = new Object();
    /**
     * True after the first injectActivity call. This class never resets it.
     */
    public boolean injected = false;

    public Hilt_SettingActivity() {
        // Adding the listener in the constructor puts it in place before the context is attached.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Qualified to reach the activity rather than the anonymous listener.
                Hilt_SettingActivity.this.injectActivity();
            }
        });
    }

    private void setupComponentManager() {
        // If the application is not a GeneratedComponentManager, the manager stays null, which onDestroy
        // allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Draws the holder from the shared manager used for injection.
            this.activityComponentManager = getActivityComponent().getSavedStateHandleHolder();
            if (this.activityComponentManager.isInvalid()) {
                this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: concurrent first callers queue on componentLock, only the first
     * creates the manager, and the rest see it set on the inner check and return that instance.
     */
    public final ActivityComponentManager getActivityComponent() {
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
     * Overridable. Consulted only while no manager is cached.
     */
    public ActivityComponentManager createActivityComponent() {
        return new ActivityComponentManager(this);
    }

    /**
     * Triggered by the context listener. Only its first run injects.
     */
    public void injectActivity() {
        // The flag is set before injecting, so repeat callbacks do nothing and a throwing
        // injection is not retried. generatedComponent() must return a SettingActivityInjector or
        // the cast fails.
        if (!this.injected) {
            this.injected = true;
            ((SettingActivityInjector) generatedComponent()).injectSettingActivity(UnsafeCasts.<SettingActivity>unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's activity factory with the inherited factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate so the holder is prepared after the inherited setup.
        setupComponentManager();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Captured locally so one value is both checked and cleared.
        SavedStateHandleHolder activityComponentManager = this.activityComponentManager;
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getActivityComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Same cached manager as componentManager(), so injection and callers see one component.
        return getActivityComponent().generatedComponent();
    }
}
