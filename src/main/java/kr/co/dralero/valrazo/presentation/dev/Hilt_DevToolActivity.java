/*
 * The activity's component comes from an ActivityComponentManager that componentManager() creates
 * at most once, behind a volatile field and a lock. Both generatedComponent() and inject() go
 * through it. inject() runs from the context-available listener set in the constructor, and the
 * injected flag keeps it to one pass. Between onCreate and onDestroy the activity holds the
 * manager's SavedStateHandleHolder, which it takes only when the Application is a
 * GeneratedComponentManager.
 */
package kr.co.dralero.valrazo.presentation.dev;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of DevToolActivity (what Hilt's processor makes for an @AndroidEntryPoint
 * activity): the component injects the activity when its context is there, and its view models
 * come from the component's view-model map.
 */
public abstract class Hilt_DevToolActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Only ever set to true, so each activity instance is injected once at most.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    protected Hilt_DevToolActivity() {
        // Registered in the constructor, before onCreate, so the listener is in place when the
        // context arrives.
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DevToolActivityInjector) generatedComponent()).inject(UnsafeCasts.<DevToolActivity>unsafeCast(this));
        }
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock means a thread that waited here finds the
                // manager already built and keeps it.
                if (componentManager == null) componentManager = new ActivityComponentManager(this);
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models get Hilt's activity factory, which is built around the default factory from
        // super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras go in only when the holder reports invalid.
            if (savedStateHandleHolder.isInvalid()) savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null unless onCreate took the holder.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }
}
