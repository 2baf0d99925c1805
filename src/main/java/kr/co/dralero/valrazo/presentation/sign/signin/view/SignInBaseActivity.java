/*
 * Builds the Hilt component for OldUserModifyActivity and uses it to inject that activity once. A
 * context-available listener registered in the constructor calls inject, which reaches the
 * component through generatedComponent(), and that in turn creates the component manager the first
 * time it is asked for. When the application is a GeneratedComponentManager, onCreate passes the
 * view-model creation extras to the manager's SavedStateHandleHolder, and onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.sign.signin.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Hilt's base of OldUserModifyActivity (the form of an account of an earlier version): one component manager per
 * activity, and one injection through the activity component's OldUserModifyActivityInjector.
 */
public abstract class SignInBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock used only while creating the manager; together with the volatile field it lets threads
     * race to call componentManager safely.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public SignInBaseActivity() {
        super();
        // The listener is added before the activity has a context, so injection needs no step from
        // the subclass.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check avoids locking once the manager exists; the inner one keeps a second
        // thread from replacing a manager that another thread just made.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // Set before the injection call, so any later call to inject returns at once.
        if (!injected) {
            injected = true;
            ((OldUserModifyActivityInjector) generatedComponent())
                    .injectOldUserModifyActivity((OldUserModifyActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without such an application the holder stays null, and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are given only while the holder reports it is invalid, meaning it does not
            // yet have them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate never got to set the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Calling this creates the component manager if it does not exist yet.
        return componentManager().generatedComponent();
    }
}
