/*
 * Wires AdEventWinnerActivity into Hilt. A listener added in the constructor calls injectActivity
 * once a context exists. That method casts the component from a lazily built
 * ActivityComponentManager to AdEventWinnerInjector and calls injectWinner, only once. After
 * super.onCreate, the manager's saved-state holder is given the default view model creation
 * extras, and onDestroy clears it. Hilt's view model factory wraps the default one.
 */
package kr.co.dralero.valrazo.presentation.event.view;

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

public abstract class HiltAdEventWinnerActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile pairs with the lock in componentManager so that the unlocked first read never sees
     * a half-built manager and only one manager is created.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean hiltInternalInjected = false;

    public HiltAdEventWinnerActivity() {
        // Adding the listener before any lifecycle call means injection happens while
        // super.onCreate runs, before initViewModelCreationExtras reads the manager.
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * The holder is fetched and stored only for an application that is a
     * GeneratedComponentManager. Otherwise the field stays null and onDestroy skips it.
     */
    private void initViewModelCreationExtras() {
        // The holder only needs the creation extras when it has none yet
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag is set before injecting, so a repeated context callback leaves the fields as
        // they are.
        if (!hiltInternalInjected) {
            hiltInternalInjected = true;
            ((AdEventWinnerInjector) generatedComponent()).injectWinner(UnsafeCasts.<AdEventWinnerActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelCreationExtras();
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
