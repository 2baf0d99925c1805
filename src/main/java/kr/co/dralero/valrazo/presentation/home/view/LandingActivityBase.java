/*
 * Abstract Hilt base for LandingActivity that creates one ActivityComponentManager on first use
 * and sets the activity's fields from its generated component. Injection starts from a
 * context-available listener added in the constructor and runs once per instance, guarded by
 * injected. onCreate then takes the SavedStateHandleHolder from the same manager and supplies
 * creation extras if the holder needs them, and onDestroy clears the holder when it was set.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LandingActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Read outside the lock on the fast path of componentManager; volatile means that read sees
     * either null or a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public LandingActivityBase() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs inject as soon as the activity has a context, so the subclass never calls
                // it directly.
                inject();
            }
        });
    }

    private void injectIfNecessary() {
        // The holder is assigned only when the application implements GeneratedComponentManager. Otherwise it stays
        // null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Hand over the creation extras only while the holder still needs them
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check under the lock keeps a single manager even when two
                // threads pass the first check together.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injection happens at most once per instance because injected is set before the call. The
     * component must implement LandingActivityInjector and this object must be a LandingActivity,
     * or the casts throw ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((LandingActivityInjector) generatedComponent())
                    .injectLandingActivity((LandingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNecessary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (savedStateHandleHolder != null) {
            // Skipped when injectIfNecessary never assigned the holder, for example when the
            // application is not a GeneratedComponentManager.
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
