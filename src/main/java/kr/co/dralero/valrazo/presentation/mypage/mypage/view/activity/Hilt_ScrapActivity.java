/*
 * Applies Hilt injection, ViewModel factory wrapping and saved-state cleanup to ScrapActivity on
 * top of BaseActivity. The constructor registers a listener that runs injectActivity when the
 * context is available. injectActivity casts the generated component to ScrapActivityInjector and
 * injects the subclass once. getActivityComponent lazily builds one ActivityComponentManager under
 * componentLock, and componentManager(), generatedComponent() and onCreate all reuse it. onCreate
 * sets up the SavedStateHandleHolder after super.onCreate, and onDestroy clears it.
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

public abstract class Hilt_ScrapActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Single lazily built manager. It is volatile so the fast path in getActivityComponent reads
     * it correctly.
     */
    public volatile ActivityComponentManager activityComponent;
    /**
     * Filled in during onCreate and null before that.
     */
    public SavedStateHandleHolder activityComponentManager;
    /**
     * Lock used only when activityComponent is still null.
     */
    public final Object componentLock = new Object();
    /**
     * Records that injection was tried. It is not reset in this class.
     */
    public boolean injected = false;

    public Hilt_ScrapActivity() {
        // Registered at construction so the listener exists before the context becomes available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() { // from class: kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.Hilt_ScrapActivity.1
            @Override
            public void onContextAvailable(Context context) {
                // Names the outer activity because this here refers to the anonymous listener.
                Hilt_ScrapActivity.this.injectActivity();
            }
        });
    }

    private void setupComponentManager() {
        // If the application does not implement GeneratedComponentManager, the manager stays null, and onDestroy
        // checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Obtains the holder from the manager shared with injection.
            this.activityComponentManager = getActivityComponent().getSavedStateHandleHolder();
            if (this.activityComponentManager.isInvalid()) {
                this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the outer test skips the lock once the manager exists, and the inner
     * test ensures that a thread which waited for the lock returns the already-built manager
     * instead of making a second one.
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
     * Replaceable in a subclass, and called only when no manager is cached yet.
     */
    public ActivityComponentManager createActivityComponent() {
        return new ActivityComponentManager(this);
    }

    /**
     * Run by the context listener. Repeat calls do nothing.
     */
    public void injectActivity() {
        // The flag is set before injecting, so repeat callbacks and failed attempts never inject
        // twice. generatedComponent() must return a ScrapActivityInjector or the cast fails.
        if (!this.injected) {
            this.injected = true;
            ((ScrapActivityInjector) generatedComponent()).injectScrapActivity(UnsafeCasts.<ScrapActivity>unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation through Hilt's activity factory, keeping the inherited factory
        // as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate so holder setup follows the inherited creation steps.
        setupComponentManager();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Single read of the field for both the null check and clear().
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
        // Backed by the same cached manager as componentManager().
        return getActivityComponent().generatedComponent();
    }
}
