package kr.co.dralero.valrazo.presentation.ingredient.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for the ingredient info web activity. Members are injected once, when a context first
 * becomes available.
 */
public abstract class Hilt_IngredientInfoWebActivity extends BaseActivity implements nc.c_2 {

    public lc.h_2 retainedLifecycle;

    /**
     * volatile, so the double-checked lock below publishes a fully built manager to other threads.
     */
    public volatile lc.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_IngredientInfoWebActivity() {
        // Registered in the constructor, so the listener exists before any context can arrive.
        registerInjector();
    }

    // Injects members as soon as a context becomes available.
    private void registerInjector() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void ensureRetainedLifecycle() {
        // Skipped unless the Application is an nc.b_2. retainedLifecycle then stays null and
        // onDestroy does nothing.
        if (getApplication() instanceof nc.b_2) {
            retainedLifecycle = componentManager().b();
            if (retainedLifecycle.b()) {
                retainedLifecycle.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final lc.a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    public void inject() {
        if (!injected) {
            // The flag is set first, so repeated context callbacks never inject twice.
            injected = true;
            ((IngredientInfoWebActivityInjector) q()).injectActivity(((IngredientInfoWebActivity) nc.e_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ensureRetainedLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the Application is not an nc.b_2.
        if (retainedLifecycle != null) {
            retainedLifecycle.a();
        }
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }
}
