package kr.co.dralero.valrazo.presentation.ingredient.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the purpose-group fragment. Members are injected only once, on the first attach,
 * through the object that q() returns.
 */
public abstract class Hilt_IngredientDetailPurposeGroupFragment extends base.BaseFragment implements nc.c_2 {

    public ContextWrapper componentContext;
    public boolean contextCreated;

    /**
     * volatile, so the double-checked lock in componentManager() hands other threads a fully built
     * manager.
     */
    public volatile lc.g_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    private void initializeComponentContext() {
        // Runs only once. Later calls keep the first wrapper, so getContext and both onAttach
        // paths see the same context.
        if (componentContext == null) {
            componentContext = lc.g_2.b(super.getContext(), this);
            contextCreated = hc.a_2.a(super.getContext());
        }
    }

    public final lc.g_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public lc.g_2 createComponentManager() {
        return new lc.g_2(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second attach never injects again, even if
            // the first injection threw.
            injected = true;
            ((IngredientDetailPurposeGroupFragmentInjector)
                    q()).injectFragment(((IngredientDetailPurposeGroupFragment)
                    nc.e_2.a(this)));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach, while nothing has been created yet, instead of wrapping a
        // null context.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the context from lc.g_2.c, not the plain
        // inflater's.
        return inflater.cloneInContext(lc.g_2.c(inflater, this));
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Passes only if nothing is stored yet or lc.g_2.d of the stored wrapper is this same
        // activity.
        nc.d_2.d(wrappedContext == null || lc.g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
