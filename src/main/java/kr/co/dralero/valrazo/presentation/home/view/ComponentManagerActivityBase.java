/*
 * Abstract activity base that connects a BaseActivity subclass to Hilt through one lazily created
 * ActivityComponentManager. The constructor registers a context-available listener that calls
 * inject once. onCreate then asks the same manager for its SavedStateHandleHolder and gives it
 * view-model creation extras while it is invalid, and onDestroy clears that holder.
 * getComponentManager, componentManager and generatedComponent all reach the single manager, which
 * is built under componentManagerLock so that concurrent first calls still share one instance.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentManagerActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that the unlocked null check in getComponentManager never sees a half-built
     * manager published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ComponentManagerActivityBase() {
        super();
        // Registering during construction puts the listener in place before the context is
        // attached, so subclasses get their fields without calling inject themselves.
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
        // When the application does not implement GeneratedComponentManager, savedStateHandleHolder stays null.
        // onDestroy relies on that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Hand over the creation extras only while the holder still needs them
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check inside the lock: two threads that both saw null on the fast path
                // would otherwise each build a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Not final, so a subclass can return another manager; it is only called from inside the
     * locked block of getComponentManager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before the injector runs, so repeat calls do nothing and a throwing injection is
            // not retried. The casts need the component to implement
            // ConceptPlanningWebActivityInjector and this object to be a
            // ConceptPlanningWebActivity, or a ClassCastException is thrown.
            injected = true;
            ((ConceptPlanningWebActivityInjector) generatedComponent())
                    .injectConceptPlanningWebActivity(UnsafeCasts.<ConceptPlanningWebActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models it knows and falls back to the superclass factory
        // for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
