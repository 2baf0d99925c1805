package kr.co.dralero.valrazo.presentation.sample.view.list;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class HiltSampleGoodsRequestBase extends BaseActivity implements nc.c_2 {

    public lc.h_2 savedStateHandleHolder;
    public volatile lc.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor so injection runs as soon as a context is available, which
     * happens inside super.onCreate.
     */
    public HiltSampleGoodsRequestBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    /**
     * The holder is set only when the application implements nc.b_2; otherwise it stays null and
     * onDestroy skips it.
     */
    private void initSavedStateHolder() {
        if (getApplication() instanceof nc.b_2) {
            savedStateHandleHolder = getComponentManager().b();
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Gets the cached component manager for the Activity, creating it once under a lock.
     *
     * @return the cached component manager for the Activity
     */
    public final lc.a_2 getComponentManager() {
        // Double-checked creation; the volatile field makes the built manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for the Activity.
     */
    public lc.a_2 createComponentManager() {
        return new lc.a_2(this);
    }

    /**
     * Injects the Activity once.
     */
    public void inject() {
        if (!injected) {
            // The flag is set first, so a re-entrant inject() returns without injecting twice.
            injected = true;
            ((SampleGoodsRequestActivityComponent) q()).inject((SampleGoodsRequestActivity) nc.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate fires the context listener, so injection is done before the holder is
        // read.
        super.onCreate(bundle);
        initSavedStateHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

}
