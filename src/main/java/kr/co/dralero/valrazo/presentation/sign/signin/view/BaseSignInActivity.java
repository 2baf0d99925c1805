/*
 * Injects LoginEmailActivity through Hilt, once per activity instance, from an activity component
 * manager that is built the first time anything asks for it. The constructor registers a
 * context-available listener whose inject call casts generatedComponent() to
 * LoginEmailActivityInjector, and that cast creates the manager. onCreate then takes the manager's
 * SavedStateHandleHolder and gives it the view-model creation extras, and onDestroy clears that
 * holder. View models come from Hilt's activity factory, which wraps the superclass factory.
 */
package kr.co.dralero.valrazo.presentation.sign.signin.view;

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

/**
 * Hilt's base of LoginEmailActivity: one lazily built component manager per activity, plus exactly
 * one injection call.
 */
public abstract class BaseSignInActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    /**
     * Guards the one-time creation in componentManager; the field above is volatile so a manager
     * built on one thread is seen whole on another.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseSignInActivity() {
        super();
        // Registering here means injection needs no call from the subclass and happens as soon as
        // the activity has a context.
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
     * Runs from onCreate only after super.onCreate has returned.
     */
    private void injectIfNecessary() {
        // Without a GeneratedComponentManager application the holder stays null, and onDestroy then skips its call.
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
        // Double-checked creation: once the manager exists, callers skip the lock, and the second
        // check stops two threads that both saw null from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        // Reached only from componentManager, inside the lock.
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag makes later calls no-ops, so the listener firing more than once still injects
        // only once.
        if (!injected) {
            injected = true;
            ((LoginEmailActivityInjector) generatedComponent())
                    .injectLoginEmailActivity((LoginEmailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt supplies the view models it knows, and the superclass factory passed here serves
        // the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder's extras are read from the activity, so this step follows the superclass's
        // onCreate.
        injectIfNecessary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (savedStateHandleHolder != null) {
            // Null when the application is not a GeneratedComponentManager or onCreate did not complete assignment.
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call, normally from inject, creates the component manager through
        // componentManager.
        return componentManager().generatedComponent();
    }
}
