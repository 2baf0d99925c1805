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
 * One lazily built component manager per activity, plus exactly one injection call.
 */
public abstract class EntranceActivityBase extends BaseActivity implements c_2 {
    public h_2 savedStateHandleHolder;
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public EntranceActivityBase() {
        super();
        // Registering here makes the listener fire inside ComponentActivity.onCreate, before
        // subclass onCreate bodies run.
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
        // Without b_2 the holder stays null, and onDestroy then skips its call.
        if (getApplication() instanceof b_2) {
            savedStateHandleHolder = getComponentManager().b();
            // Hand over the creation extras only while the holder still needs them
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final a_2 getComponentManager() {
        // The field is volatile and re-checked under the lock, so createComponentManager runs at
        // most once even with concurrent callers.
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
        // Reached only from getComponentManager, inside the lock.
        return new a_2(this);
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first means a later call, or a retry after a failed injection, does
            // nothing.
            injected = true;
            ((EntranceActivityInjector) q())
                    .injectEntranceActivity((EntranceActivity) e_2.a(this));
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

        if (savedStateHandleHolder != null) {
            // Null when the application is not b_2 or onCreate did not complete assignment.
            savedStateHandleHolder.a();
        }
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }
}
