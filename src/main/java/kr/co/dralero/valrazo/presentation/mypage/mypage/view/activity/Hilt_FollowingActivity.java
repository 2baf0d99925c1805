/*
 * Hooks Hilt injection, ViewModel factory wrapping and saved-state cleanup into FollowingActivity
 * on top of BaseActivity, naming the Hilt types by their full package names. The constructor adds
 * a context-available listener that runs injectActivity. injectActivity casts the generated
 * component to FollowingActivityInjector and injects the subclass once. getActivityComponent
 * lazily builds one ActivityComponentManager under componentLock, shared by componentManager(),
 * generatedComponent() and onCreate. onCreate prepares the SavedStateHandleHolder after
 * super.onCreate, and onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_FollowingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Lazily created single manager. It is volatile for the lock-free read in
     * getActivityComponent.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponent;
    /**
     * Set by setupComponentManager during onCreate, and null before that.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;
    /**
     * Guards the one-time construction of activityComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Marks that injection has been attempted. No code in this class resets it.
     */
    public boolean injected = false;

    public Hilt_FollowingActivity() {
        // Registering here, at construction, ensures the listener exists before the activity's
        // context is attached.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() { // from class: kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.Hilt_FollowingActivity.1
            @Override
            public void onContextAvailable(Context context) {
                // Qualified this, because an unqualified this would be the anonymous listener.
                Hilt_FollowingActivity.this.injectActivity();
            }
        });
    }

    private void setupComponentManager() {
        // If the application does not implement GeneratedComponentManager, the manager stays null, and onDestroy
        // checks for that.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Shares the manager used for injection, creating it here only if no earlier call has.
            this.activityComponentManager = getActivityComponent().getSavedStateHandleHolder();
            if (this.activityComponentManager.isInvalid()) {
                this.activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: two threads that both see null serialize on componentLock, and the
     * second finds the field already set and returns the first thread's manager instead of
     * creating another.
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
     * Overridable factory for the manager, called at most once per getActivityComponent success
     * because the result is cached.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createActivityComponent() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Called by the context listener. Public, but only its first call injects.
     */
    public void injectActivity() {
        // The flag is set before injecting, so repeat callbacks and failed attempts do not inject
        // twice. generatedComponent() must return a FollowingActivityInjector or the cast fails.
        if (!this.injected) {
            this.injected = true;
            ((FollowingActivityInjector) generatedComponent()).injectFollowingActivity((FollowingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's activity factory create Hilt ViewModels while keeping the inherited factory
        // as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so holder setup sees the activity once inherited creation has
        // finished.
        setupComponentManager();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Local copy keeps the null check and clear() on a single reference.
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
        // Both this and componentManager() use the one cached manager, so injection always reads
        // the same component.
        return getActivityComponent().generatedComponent();
    }
}
