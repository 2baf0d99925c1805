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
 * Holds one lazily created component manager and guards injection so it happens only once per
 * activity.
 */
public abstract class LandingActivityBase extends BaseActivity implements c_2 {
    public h_2 savedStateHandleHolder;
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public LandingActivityBase() {
        super();
        // The listener is added in the constructor so it fires from ComponentActivity.onCreate,
        // before subclass code runs.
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
        // The holder is assigned only when the application implements b_2. Otherwise it stays
        // null.
        if (getApplication() instanceof b_2) {
            savedStateHandleHolder = getComponentManager().b();
            // Hand over the creation extras only while the holder still needs them
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final a_2 getComponentManager() {
        // Volatile read plus a locked re-check ensures a single manager instance per activity.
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
            // The flag is set before calling out, so repeats and retries after an exception are
            // no-ops.
            injected = true;
            ((LandingActivityInjector) q())
                    .injectLandingActivity((LandingActivity) e_2.a(this));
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

        // Guards the case where injectIfNecessary never assigned the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }
}
