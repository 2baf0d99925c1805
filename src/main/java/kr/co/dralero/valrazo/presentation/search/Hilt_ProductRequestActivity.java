package kr.co.dralero.valrazo.presentation.search;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for ProductRequestActivity. It injects fields once, when the first context arrives, and
 * owns its component managers.
 */
public abstract class Hilt_ProductRequestActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Set only in onCreate when the application is a GeneratedComponentManager; otherwise it stays null.
     */
    public SavedStateHandleHolder componentManager;

    public boolean injected = false;

    public Hilt_ProductRequestActivity() {
        // Registered in the constructor so the listener exists before any context is delivered.
        registerContextListener();
    }

    private void registerContextListener() {
        // Injection runs as soon as the activity has a context.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initializeComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = componentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a failing injection is not retried. generatedComponent() must
            // return a ProductRequestActivityInjector2 or the cast throws.
            injected = true;
            ((ProductRequestActivityInjector2) generatedComponent()).injectProductRequestActivity((ProductRequestActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, so there is nothing to release.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

}
