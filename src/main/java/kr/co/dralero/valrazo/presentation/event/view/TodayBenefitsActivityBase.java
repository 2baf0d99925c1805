package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for TodayBenefitsActivity. It injects once when a context is available and ties a handle to
 * the lifecycle.
 */
public abstract class TodayBenefitsActivityBase extends BaseActivity
        implements nc.c_2 {
    public final Object componentLock = new Object();
    /**
     * Volatile because getComponentManager reads it outside the lock on the fast path.
     */
    public volatile lc.a_2 componentManager;

    public lc.h_2 componentHandle;
    public boolean injected = false;

    public TodayBenefitsActivityBase() {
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
        // Gated on the application type: without an nc.b_2 application no handle is created.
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
        // Guards against a second context-available callback injecting the same activity again.
        if (!injected) {
            injected = true;
            ((TodayBenefitsActivityComponent) this.q()).inject((TodayBenefitsActivity) nc.e_2.a(this));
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
        // Skipped when onCreate created no handle.
        if (componentHandle != null) {
            componentHandle.a();
        }
    }
}
