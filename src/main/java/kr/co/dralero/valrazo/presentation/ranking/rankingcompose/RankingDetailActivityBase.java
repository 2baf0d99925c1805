/*
 * Base activity that performs Hilt field injection for RankingDetailActivity and holds its
 * component. A context-available listener set up in the constructor calls injectActivity, which
 * injects through generatedComponent once the injected flag allows it. componentManager creates
 * the ActivityComponentManager on first use. onCreate takes the SavedStateHandleHolder from that
 * manager, and onDestroy clears it. The default ViewModel factory is the superclass factory
 * wrapped by Hilt's activity factory.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class RankingDetailActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread skipping the lock in componentManager still reads a completely
     * constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewComponentManager;
    public boolean injected = false;

    public RankingDetailActivityBase() {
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
        // Only a GeneratedComponentManager application gets a view component manager. Otherwise the field stays
        // null, and onDestroy checks for that.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            viewComponentManager = componentManager().getSavedStateHandleHolder();
            // setExtras runs only for an invalid holder, leaving a valid holder's existing extras
            // untouched.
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
                // Second null check inside the lock stops two racing threads from each creating
                // their own manager.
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
        // Not final, so a subclass can return a different manager; componentManager calls it only
        // while holding componentLock.
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // Flipped before the injection call, so re-entry during injection does nothing, and a
            // failed injection is not attempted again.
            injected = true;
            ((IngredientSearchScreenKt) generatedComponent()).injectRankingDetailActivity((RankingDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. It also creates the component manager if nothing has asked
        // for it yet.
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
