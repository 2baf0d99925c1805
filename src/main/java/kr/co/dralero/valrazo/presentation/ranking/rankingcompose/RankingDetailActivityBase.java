package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for RankingDetailActivity: one-time field injection and a single lazily created component
 * manager.
 */
public abstract class RankingDetailActivityBase extends BaseActivity implements nc.c_2 {
    public volatile lc.a_2 activityComponentManager;

    public final Object componentLock = new Object();
    public lc.h_2 viewComponentManager;
    public boolean injected = false;

    /**
     * The listener is added here so injection happens during super.onCreate, before subclass
     * onCreate code uses injected fields.
     */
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
        // Only an nc.b_2 application gets a view component manager. Otherwise the field stays
        // null, and onDestroy checks for that.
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
        // The volatile field plus a second check under componentLock guarantee one manager even if
        // two threads race on the first call.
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
        // Guards against a second injection if this method is called again.
        if (!injected) {
            injected = true;
            ((IngredientSearchScreenKt) q()).injectRankingDetailActivity((RankingDetailActivity) nc.e_2.a(this));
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
        // Released only if injectIfNeeded actually assigned it.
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
