/*
 * Hilt base class that injects IngredientFilterActivity. The constructor registers a
 * context-availability listener that calls injectActivity. injectActivity asks the lazily created
 * manager from componentManager() for the component and casts it to
 * IngredientFilterActivityInjector. Once super.onCreate returns, setupLifecycle attaches a
 * SavedStateHandleHolder, and onDestroy clears it. View models are built by Hilt's activity
 * factory around the inherited one.
 */
package kr.co.dralero.valrazo.presentation.search;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IngredientFilterActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Null unless the Application implements GeneratedComponentManager when onCreate runs;
     * onDestroy skips clearing in that case.
     */
    public SavedStateHandleHolder componentLifecycleHelper;

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Instantiates a new Hilt_IngredientFilterActivity.
     */
    @SuppressWarnings("initialization")
    public Hilt_IngredientFilterActivity() {
        // Injection is tied to the context callback rather than to onCreate, so fields are filled
        // during super.onCreate, before setupLifecycle uses the manager.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void setupLifecycle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentLifecycleHelper = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras, so one that is already
            // valid is left as it is.
            if (componentLifecycleHelper.isInvalid()) {
                componentLifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * This returns the ComponentManager that is stored in the activity. The ComponentManager is
     * used to provide the Component to the activity.
     */
    public final ActivityComponentManager componentManager() {
        // First call creates the manager under the lock; later calls return it through the
        // volatile read without locking, and the recheck stops duplicate creation by racing
        // threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The hook for creating components that handle injecting activity instances.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Inject this activity.
     *
     * <p>This method is idempotent.
     */
    public void injectActivity() {
        // Setting the flag first makes repeat calls return at once, so injected fields are never
        // replaced by a later notification.
        if (!injected) {
            injected = true;
            ((IngredientFilterActivityInjector) generatedComponent()).injectIngredientFilterActivity(UnsafeCasts.<IngredientFilterActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentLifecycleHelper != null) {
            componentLifecycleHelper.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
