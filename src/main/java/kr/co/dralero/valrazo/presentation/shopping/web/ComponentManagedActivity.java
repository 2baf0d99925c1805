/*
 * Base activity that lazily creates one ActivityComponentManager per instance and routes both
 * injection and view-model creation through it. A listener registered in the constructor calls
 * inject once a context exists. In onCreate, after super.onCreate, the SavedStateHandleHolder is
 * linked to the default creation extras, and onDestroy clears that holder. Whichever of
 * componentManager() or generatedComponent() runs first builds the manager.
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Injects its dependencies through the entry point reached from generatedComponent(), once, when a context first
 * becomes available.
 */
public abstract class ComponentManagedActivity extends BaseActivity
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so a thread that reads it outside the lock sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock for the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    public SavedStateHandleHolder viewModelComponentHolder;

    public boolean injected;

    public ComponentManagedActivity() {
        injected = false;
        registerInjection();
    }

    private void registerInjection() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }


    // Hands the view model creation extras to the holder once the application provides the component.
    private void injectIfNeeded() {
        final Application application = getApplication();
        // Only a GeneratedComponentManager application sets up the holder; otherwise viewModelComponentHolder stays
        // null.
        if (application instanceof GeneratedComponentManager) {
            viewModelComponentHolder = componentManager().getSavedStateHandleHolder();
            if (viewModelComponentHolder.isInvalid()) {
                viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from both building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * componentManager() calls this at most once per activity, under componentLock, and an
     * override's result is what every later call returns.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    /**
     * The flag is set before the entry-point call, so repeat calls skip. The cast throws
     * ClassCastException unless this object is a ShoppingWebBaseActivity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ShoppingWebBaseEntryPoint) generatedComponent()).injectShoppingWebBase(
                    (ShoppingWebBaseActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    /**
     * Every entry-point cast in inject relies on this component, which comes from the lazily
     * created manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hilt's activity factory receives the inherited factory as its delegate, so view models can
     * be built with component bindings.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager or injectIfNeeded never ran.
        if (viewModelComponentHolder != null) {
            viewModelComponentHolder.clear();
        }
    }
}
