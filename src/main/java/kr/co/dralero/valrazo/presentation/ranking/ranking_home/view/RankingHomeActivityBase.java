package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for RankingActivity: injects its fields once and keeps a single lazily created component
 * manager per instance.
 */
public abstract class RankingHomeActivityBase extends BaseActivity implements nc.c_2 {
    public volatile lc.a_2 activityComponentManager;

    public final Object componentLock = new Object();
    public lc.h_2 viewComponentManager;
    public boolean injected = false;

    public RankingHomeActivityBase() {
        // Registered in the constructor so injection runs when the context becomes available,
        // during super.onCreate, before subclass code reads injected fields.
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
        // When the application is not an nc.b_2, nothing is set up and viewComponentManager stays
        // null, which onDestroy allows for.
        if (getApplication() instanceof nc.b_2) {
            viewComponentManager = getActivityComponentManager().b();
            if (viewComponentManager.b()) {
                viewComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final lc.a_2 getActivityComponentManager() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // stops two threads from each creating a manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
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
    public lc.a_2 createActivityComponentManager() {
        return new lc.a_2(this);
    }

    public void injectActivity() {
        // The flag makes repeat calls, from the listener or elsewhere, inject only once.
        if (!injected) {
            injected = true;
            ((RankingActivityInjector) q()).injectRankingActivity((RankingActivity) nc.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when injectIfNeeded skipped setup, so only a manager that was actually obtained is
        // released.
        if (viewComponentManager != null) {
            viewComponentManager.a();
        }
    }

    // Returns the generated component used for injection.
    @Override
    public final Object q() {
        return getActivityComponentManager().q();
    }
}
