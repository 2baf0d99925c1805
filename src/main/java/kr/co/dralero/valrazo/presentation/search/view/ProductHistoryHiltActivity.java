/*
 * Base activity that has Dagger Hilt inject a ProductHistoryActivity and keeps the saved-state
 * holder its ViewModels rely on. Construction registers a context-available listener that calls
 * inject(). inject() obtains the component from getComponentManager() and hands this activity to
 * ProductHistoryInjector.injectProductHistory. The same lazily built manager supplies the holder
 * in onCreate, and onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class ProductHistoryHiltActivity
        extends BaseActivity
        implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ProductHistoryHiltActivity() {
        super();

        // Registered in the constructor, so injection is triggered by the context-available event
        // rather than by subclass code.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Only when the application is a GeneratedComponentManager. Otherwise the holder stays null and
            // onDestroy skips it.
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras; a valid one is left as
            // it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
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
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking on componentManagerLock: once the field is set, the volatile read
     * avoids locking, and the second check keeps racing threads from building two managers.
     */
    public final ActivityComponentManager getComponentManager() {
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
        return new ActivityComponentManager(this);
    }

    /**
     * The injected flag is set first, so later calls return at once. The explicit type argument
     * gives unsafeCast a ProductHistoryActivity result, and the component must implement
     * ProductHistoryInjector or the cast throws.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ProductHistoryInjector) generatedComponent())
                    .injectProductHistory(UnsafeCasts.<ProductHistoryActivity>unsafeCast(this));
        }
    }

    /**
     * Lets Hilt supply the ViewModels it knows about and passes all others to the superclass
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
