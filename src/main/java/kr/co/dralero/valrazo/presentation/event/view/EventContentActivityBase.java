package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.common.custom.WebViewActivity;

/**
 * Base for EventContentActivity. It injects dependencies exactly once, from the context-available
 * callback.
 */
public abstract class EventContentActivityBase extends WebViewActivity
        implements nc.c_2 {
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation below gives other threads a fully built manager.
     */
    public volatile lc.a_2 componentManager;

    public lc.h_2 componentHandle;
    public boolean injected = false;

    public EventContentActivityBase() {
        // Registered in the constructor so the listener exists before the context becomes
        // available.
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
        // Skipped unless the application is an nc.b_2, and componentHandle then stays null.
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
        // Set before injecting so a repeated callback never injects twice.
        if (!injected) {
            injected = true;
            ((EventContentInjector) this.q()).injectContent((EventContentActivity) nc.e_2.a(this));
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
