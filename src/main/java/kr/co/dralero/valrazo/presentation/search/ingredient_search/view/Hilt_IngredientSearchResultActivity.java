package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for IngredientSearchResultActivity. It injects fields once, when the first context arrives,
 * and owns the lc component managers.
 */
public abstract class Hilt_IngredientSearchResultActivity extends BaseActivity implements nc.c_2 {

    /**
     * volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile lc.a_2 generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Set only in onCreate when the application is an nc.b_2; otherwise it stays null.
     */
    public lc.h_2 componentManager;

    public boolean injected = false;

    public Hilt_IngredientSearchResultActivity() {
        // Registered in the constructor so the listener exists before any context is delivered.
        registerContextListener();
    }

    private void registerContextListener() {
        // Injection runs as soon as the activity has a context.
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void initializeComponent() {
        if (getApplication() instanceof nc.b_2) {
            componentManager = componentManager().b();
            if (componentManager.b()) {
                componentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }

    public final lc.a_2 componentManager() {
        // Created lazily with double-checked locking.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    // Rechecked under the lock so two racing threads create only one manager.
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    public lc.a_2 createComponentManager() {
        return new lc.a_2(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a failing injection is not retried. q() must
            // return an IngredientSearchResultActivityInjector or the cast throws.
            injected = true;
            ((IngredientSearchResultActivityInjector) q()).injectIngredientSearchResultActivity((IngredientSearchResultActivity) nc.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not an nc.b_2, so there is nothing to release.
        if (componentManager != null) {
            componentManager.a();
        }
    }

}
