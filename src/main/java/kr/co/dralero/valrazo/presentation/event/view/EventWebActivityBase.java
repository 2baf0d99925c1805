package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for EventWebActivity. q() must return an EventWebInjector, or the cast in inject() throws.
 */
public abstract class EventWebActivityBase extends BaseActivity
        implements nc.c_2 {
    public final Object componentLock = new Object();
    public volatile lc.a_2 componentManager;

    public lc.h_2 componentHandle;
    public boolean injected = false;

    public EventWebActivityBase() {
        // Adding the listener here rather than in onCreate registers it before the
        // context-available dispatch.
        addContextListener();
    }

    public final lc.a_2 getComponentManager() {
        // The first check avoids locking once the manager exists, and the second stops a racing
        // thread from creating another.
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
        // One-shot guard, so later context callbacks leave the fields untouched.
        if (!injected) {
            injected = true;
            ((EventWebInjector) this.q()).injectWeb((EventWebActivity) nc.e_2.a(this));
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
        // Null unless injectIfNeeded got past the application check.
        if (componentHandle != null) {
            componentHandle.a();
        }
    }
}
