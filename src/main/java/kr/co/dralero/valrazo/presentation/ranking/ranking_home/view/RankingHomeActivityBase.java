/*
 * Base activity that runs Hilt field injection for RankingActivity and owns the component behind
 * it. The constructor registers a context-available listener that calls injectActivity, guarded by
 * the injected flag. componentManager lazily creates the ActivityComponentManager. onCreate
 * fetches its SavedStateHandleHolder, and onDestroy clears that holder.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class RankingHomeActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked first read in componentManager sees a fully built manager once
     * another thread has stored it.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewComponentManager;
    public boolean injected = false;

    public RankingHomeActivityBase() {
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // When the application is not a GeneratedComponentManager, nothing is set up and viewComponentManager stays
        // null, which onDestroy allows for.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            viewComponentManager = componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a valid holder keeps
            // the extras it already has.
            if (viewComponentManager.isInvalid()) {
                viewComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock; without this, two threads that both saw null would
                // each create a manager.
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }

        return activityComponentManager;
    }

    /**
     * Creates the component manager for this activity.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createActivityComponentManager() {
        // Unlike the final componentManager, this can be overridden to supply another manager; it
        // is called only from inside the lock.
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // Set before injecting, so a re-entrant call returns at once, and a call whose
            // injection throws is not retried.
            injected = true;
            ((RankingActivityInjector) generatedComponent()).injectRankingActivity((RankingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
        if (viewComponentManager != null) {
            viewComponentManager.clear();
        }
    }

    // Returns the generated component used for injection.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
