/*
 * Abstract Hilt base for LaunchActivity. One ActivityComponentManager, created on first use under
 * componentManagerLock, provides both the generated component that sets the activity's fields and
 * the SavedStateHandleHolder used when view models are created. Injection is started by a
 * context-available listener registered in the constructor and runs once per instance. onCreate
 * gives the holder its creation extras, and onDestroy clears it if it was set.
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

public abstract class LaunchActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile because componentManager reads it without the lock; the write made under the lock
     * then becomes visible to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public LaunchActivityBase() {
        super();
        // The listener must exist before the context is attached, which is why it is registered
        // during construction.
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

    private void injectIfNecessary() {
        // Skipped entirely when the application is not a GeneratedComponentManager, leaving savedStateHandleHolder null.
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
                if (componentManager == null) {
                    // Built only after the inner check confirms that no other thread created a
                    // manager while this one waited for the lock.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Only the first call reaches the injector, and the flag stays true even if that injection
        // throws. The component must implement LaunchActivityInjector and this object must be a
        // LaunchActivity, or the casts throw ClassCastException.
        if (!injected) {
            injected = true;
            ((LaunchActivityInjector) generatedComponent())
                    .injectLaunchActivity((LaunchActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt creates the view models it provides and delegates the others to the superclass
        // factory.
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
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
