package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for EventTermsActivity. It injects once through the EventTermsInjector returned by q().
 */
public abstract class EventTermsActivityBase extends BaseActivity
        implements nc.c_2 {
    public final Object componentLock = new Object();
    /**
     * Volatile is required for the double-checked creation; without it another thread could see a
     * partly built manager.
     */
    public volatile lc.a_2 componentManager;

    public lc.h_2 componentHandle;
    public boolean injected = false;

    public EventTermsActivityBase() {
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
        if (getApplication() instanceof nc.b_2) {
            // Only reached when the application passes the nc.b_2 check.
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
        if (!injected) {
            // The flag keeps injectTerms to a single call per activity.
            injected = true;
            ((EventTermsInjector) this.q()).injectTerms((EventTermsActivity) nc.e_2.a(this));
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
        // Guarded because componentHandle is never set when the application check fails.
        if (componentHandle != null) {
            componentHandle.a();
        }
    }
}
