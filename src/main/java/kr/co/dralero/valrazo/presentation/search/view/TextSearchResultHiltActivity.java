/*
 * Base activity that has Dagger Hilt inject a TextSearchResultActivity and keeps a saved-state
 * holder for its ViewModels. The constructor registers a context-available listener that runs
 * inject(). inject() takes the component from componentManager() and passes this activity to its
 * TextSearchResultActivityInjectable method. The same lazily created ActivityComponentManager
 * supplies the holder in onCreate, and onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class TextSearchResultHiltActivity
        extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public TextSearchResultHiltActivity() {
        super();

        // Registration in the constructor ties injection to the context-available event, so
        // subclasses never call inject().
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Only when the application is a GeneratedComponentManager. Otherwise the holder stays null and
            // onDestroy skips it.
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are attached only to an invalid holder; a valid holder is not touched.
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
        return componentManager().generatedComponent();
    }

    /**
     * Backs GeneratedComponentManagerHolder. The volatile field lets later calls skip the lock,
     * and the second null test keeps racing threads from creating two managers.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * The injected flag makes this run once. The component must implement
     * TextSearchResultActivityInjectable and this object must be a TextSearchResultActivity, or a
     * cast throws.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((TextSearchResultActivityInjectable) generatedComponent())
                    .injectTextSearchResultActivity((TextSearchResultActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Hilt-known ViewModels come from the component; all other requests use the superclass
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
