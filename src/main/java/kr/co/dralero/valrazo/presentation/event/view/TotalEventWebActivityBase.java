package kr.co.dralero.valrazo.presentation.event.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for TotalEventWebActivity. The object from q() must be a TotalEventWebActivityComponent, or
 * inject() throws.
 */
public abstract class TotalEventWebActivityBase extends BaseActivity
        implements nc.c_2 {
    public final Object componentLock = new Object();
    public volatile lc.a_2 componentManager;

    public lc.h_2 componentHandle;
    public boolean injected = false;

    public TotalEventWebActivityBase() {
        addContextListener();
    }

    public final lc.a_2 getComponentManager() {
        // The unlocked check comes first, so only the earliest callers contend for componentLock.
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
        // The handle exists only for nc.b_2 applications; otherwise it stays null.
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
        if (!injected) {
            // Raised before injecting, so the injection call happens once per activity.
            injected = true;
            ((TotalEventWebActivityComponent) this.q()).inject((TotalEventWebActivity) nc.e_2.a(this));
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
        // Needed because the handle is null when the application check failed.
        if (componentHandle != null) {
            componentHandle.a();
        }
    }
}
