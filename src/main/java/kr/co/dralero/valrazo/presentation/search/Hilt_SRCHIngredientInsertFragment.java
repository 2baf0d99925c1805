/*
 * Base class that injects SRCHIngredientInsertFragment when it attaches, using ComponentManager
 * and related helpers. Each onAttach overload wraps the host context once through ComponentManager
 * and then calls injectFragment. injectFragment casts the component from the lazily created
 * manager to SRCHIngredientInsertFragmentInjector. getContext returns the wrapper, and the default
 * view model factory comes from FragmentViewModelFactories built around the inherited factory.
 */
package kr.co.dralero.valrazo.presentation.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import components.GeneratedComponentHolder;
import components.Preconditions;
import components.UnsafeCasts;
import contexts.ContextUtils;
import factories.FragmentViewModelFactories;
import managers.ComponentManager;

public abstract class Hilt_SRCHIngredientInsertFragment extends BaseFragment implements GeneratedComponentHolder {

    public ContextWrapper componentContext;

    /**
     * Set from ContextUtils.isTopLevelContext on the host context when the wrapper is built; when
     * it is true, getContext keeps returning the wrapper after the host context is gone.
     */
    public boolean contextInjected;

    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    private void initializeComponentContext() {
        // Runs its body only once per instance, so the wrapper always reflects the first host
        // context, which onAttach(Activity) compares against.
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = ContextUtils.isTopLevelContext(super.getContext());
        }
    }

    /**
     * This returns the ComponentManager that is stored in the fragment. The ComponentManager is
     * used to provide the Component to the fragment.
     */
    public final ComponentManager getComponentManager() {
        // The lock is taken only while no manager exists; the second null check inside it keeps
        // one manager per fragment when threads race.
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
     * Create the ComponentManager that will be used to provide the Components for this Fragment.
     */
    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * Inject the Fragment once, when it is first attached.
     */
    public void injectFragment() {
        // The flag is set ahead of the call, so repeated attach callbacks do not inject again.
        if (!injected) {
            injected = true;
            ((SRCHIngredientInsertFragmentInjector) generatedComponent()).injectSRCHIngredientInsertFragment(UnsafeCasts.<SRCHIngredientInsertFragment>cast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, since contextInjected starts false; after detach
        // the answer depends on the value stored when the wrapper was built.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelFactories.createFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped by ComponentManager for this fragment instead
        // of the host's plain context.
        return layoutInflater.cloneInContext(ComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException when an existing wrapper maps to a different activity than
        // the one now attaching; the first attach passes because no wrapper exists yet.
        Preconditions.checkState(
                contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        +
                        "Hilt Fragments should not be retained.");

        initializeComponentContext();
        injectFragment();
    }
}
