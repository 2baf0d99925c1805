package kr.co.dralero.valrazo.presentation.shopping.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_ShoppingActivity extends BaseActivity implements nc.c_2 {
    public lc.h_2 retainedComponentLifecycle;
    public volatile lc.a_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener is registered in the constructor so that injection runs as soon as a context is
     * available, before the body of onCreate continues.
     */
    public Hilt_ShoppingActivity() {
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void initializeComponentIfNeeded() {
        // A retained lifecycle is fetched only when the application implements nc.b_2. Otherwise
        // the field stays null and onDestroy skips it.
        if (getApplication() instanceof nc.b_2) {
            retainedComponentLifecycle = componentManager().b();
            if (retainedComponentLifecycle.b()) {
                retainedComponentLifecycle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final lc.a_2 componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    public lc.a_2 createComponentManager() {
        return new lc.a_2(this);
    }

    public void inject() {
        // This guard keeps injection to a single run even if the context listener fires again.
        if (!injected) {
            injected = true;
            ((ShoppingActivityComponent) this.q()).inject((ShoppingActivity) nc.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeComponentIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null when the application check in onCreate did not pass.
        if (retainedComponentLifecycle != null) {
            retainedComponentLifecycle.a();
        }
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }
}
