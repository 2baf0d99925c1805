package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for FreeTrialActivity. Injection runs at most once, through the FreeTrialActivityComponent
 * returned by q().
 */
public abstract class FreeTrialActivityBase extends BaseActivity
        implements nc.c_2 {
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation publishes a completely constructed manager.
     */
    public volatile lc.a_2 componentManager;

    public lc.h_2 componentHandle;
    public boolean injected = false;

    public FreeTrialActivityBase() {
        // Registering in the constructor puts the listener in place before any context is
        // attached.
        addContextListener();
    }

    public final lc.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public lc.a_2 createComponentManager() {
        return new lc.a_2(this);
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Applications that are not an nc.b_2 get no componentHandle, so onDestroy skips the a()
        // call.
        if (getApplication() instanceof nc.b_2) {
            componentHandle = getComponentManager().b();
            if (componentHandle.b()) {
                componentHandle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    public void inject() {
        // The flag is set before the injector runs, so re-entry cannot inject twice.
        if (!injected) {
            injected = true;
            ((FreeTrialActivityComponent) this.q()).inject((FreeTrialActivity) nc.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHandle != null) {
            componentHandle.a();
        }
    }
}
