/*
 * Connects the product-detail activity to Hilt's activity component. A context-available listener
 * registered in the constructor triggers inject(), which passes this instance, as
 * ProductDetailActivity, to the lazily built component cast to ProductDetailActivityInjector.
 * onCreate then takes the component's saved-state holder and onDestroy clears it, and view models
 * come from a factory that wraps the default one.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class HiltProductDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltProductDetailActivity() {
        // Registered in the constructor so the listener already exists when the activity's context
        // becomes available, which is when injection runs.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Stays null when the Application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    public SavedStateHandleHolder hiltActivityState;

    private void initHiltState() {
        if (getApplication() instanceof GeneratedComponentManager) {
            hiltActivityState = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the activity's default view-model creation extras; a
            // valid one keeps what it already holds.
            if (hiltActivityState.isInvalid()) {
                CreationExtras defaultExtras = getDefaultViewModelCreationExtras();
                hiltActivityState.setExtras(defaultExtras);
            }
        }
    }

    /**
     * Initializes the component manager if it is not initialized and returns it.
     */
    public final ActivityComponentManager componentManager() {
        // The volatile field makes the first unlocked check see a manager set by another thread,
        // and the recheck under the lock stops two threads from both creating one.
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
     * Creates the component manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag makes the listener, or any direct call, inject only once; the cast assumes the
        // runtime class is ProductDetailActivity and that the component implements
        // ProductDetailActivityInjector.
        if (!injected) {
            injected = true;
            ((ProductDetailActivityInjector) generatedComponent()).inject(UnsafeCasts.<ProductDetailActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is set up only once the base activity's own
        // creation has returned.
        initHiltState();
    }

    /**
     * Clears the saved-state holder, if one was set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (hiltActivityState != null) {
            hiltActivityState.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
