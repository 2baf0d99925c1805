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
 * Lazily creates one component manager per activity and runs the member injection exactly once.
 */
public abstract class ComponentManagerActivityBase extends BaseActivity implements c_2 {
    public h_2 savedStateHandleHolder;
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ComponentManagerActivityBase() {
        super();
        // Registered in the constructor so the listener runs during ComponentActivity.onCreate.
        // That happens before subclass onCreate code reads injected fields.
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
        // When the application does not implement b_2, savedStateHandleHolder stays null.
        // onDestroy relies on that.
        if (getApplication() instanceof b_2) {
            savedStateHandleHolder = getComponentManager().b();
            // Hand over the creation extras only while the holder still needs them
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final a_2 getComponentManager() {
        // Double-checked locking: the field is volatile so a second thread never sees a partly
        // built manager. The manager is created at most once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once, by getComponentManager under the lock.
     */
    public a_2 createComponentManager() {
        return new a_2(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injection call. A repeated call, or a retry after a
            // thrown exception, does nothing.
            injected = true;
            ((ConceptPlanningWebActivityInjector) q())
                    .injectConceptPlanningWebActivity((ConceptPlanningWebActivity) e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so by then the context listener has already performed
        // injection.
        injectIfNecessary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The holder is null when injectIfNecessary skipped assignment, or if onCreate never ran.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }

    @Override
    public final Object q() {
        // The first call here creates the component manager if needed.
        return getComponentManager().q();
    }
}
