package kr.co.dralero.valrazo.presentation.home;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * ProductRankRuleActivity's base: the app's activity base joined to Hilt's activity component, as
 * Hilt's Gradle plugin joins an entry point, so that the web fragment that it hosts (itself an
 * entry point) finds its component. The screen has no fields of its own to inject.
 */
public abstract class BaseActivity extends kr.co.dralero.valrazo.presentation.activity.BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager activityComponent;
    public SavedStateHandleHolder activityComponentManager;
    public final Object componentLock = new Object();

    private void setupComponentManager() {
        // If the application is not a GeneratedComponentManager, the manager stays null, which onDestroy
        // allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.activityComponentManager = getActivityComponent().getSavedStateHandleHolder();
            if (this.activityComponentManager.isInvalid()) {
                this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getActivityComponent() {
        // The volatile field and the second check under the lock ensure one component is created
        // and safely published.
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = createActivityComponent();
                }
            }
        }
        return this.activityComponent;
    }

    public ActivityComponentManager createActivityComponent() {
        return new ActivityComponentManager(this);
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponentManager();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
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
        return getActivityComponent().generatedComponent();
    }
}
