package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for EventProfileActivity. Dependencies are injected once, when a context becomes available.
 */
public abstract class EventProfileActivityBase extends BaseActivity
        implements nc.c_2 {
    public final Object componentLock = new Object();
    public volatile lc.a_2 componentManager;

    public lc.h_2 componentHandle;
    public boolean injected = false;

    public EventProfileActivityBase() {
        addContextListener();
    }

    /**
     * Double-checked locking takes the lock only while the manager is still null.
     */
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
        // Only applications that are an nc.b_2 get a componentHandle, and others leave it null.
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
        // injected flips first, so a second context callback returns without injecting again.
        if (!injected) {
            injected = true;
            ((EventProfileInjector) this.q()).injectProfile((EventProfileActivity) nc.e_2.a(this));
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
        // Null when onCreate set no handle, so the call to a() must stay guarded.
        if (componentHandle != null) {
            componentHandle.a();
        }
    }
}
