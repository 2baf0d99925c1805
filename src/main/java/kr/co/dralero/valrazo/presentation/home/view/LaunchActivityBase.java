package kr.co.dralero.valrazo.presentation.home.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import lc.a_2;
import lc.h_2;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

import nc.b_2;
import nc.c_2;
import nc.e_2;

/**
 * One lazily created component manager per activity, with injection guarded so it runs once.
 */
public abstract class LaunchActivityBase extends BaseActivity implements c_2 {
    public h_2 savedStateHandleHolder;
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public LaunchActivityBase() {
        super();
        // Adding the listener here makes injection happen inside ComponentActivity.onCreate, ahead
        // of subclass onCreate logic.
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
        // Skipped entirely when the application is not b_2, leaving savedStateHandleHolder null.
        if (getApplication() instanceof b_2) {
            savedStateHandleHolder = getComponentManager().b();
            // Hand over the creation extras only while the holder still needs them
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final a_2 getComponentManager() {
        // Double-checked locking on a volatile field, so at most one manager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    public void inject() {
        if (!injected) {
            // Set before the injection call, so a second call or a retry after an exception
            // returns without doing anything.
            injected = true;
            ((LaunchActivityInjector) q())
                    .injectLaunchActivity((LaunchActivity) e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNecessary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null when injectIfNecessary skipped the assignment.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }
}
