/*
 * Attaches an IngredientSelectionRow subclass to Hilt's fragment component so that
 * AwardRankingBottomSheet gets its fields injected on attach. An onAttach overload first builds a
 * single context wrapper bound to this fragment, then inject() casts the lazily created component
 * to DetailFragmentInjector and passes this instance. getContext, layout inflation and view-model
 * creation share the same component manager.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDetailFragment extends IngredientSelectionRow implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;
    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards inject(): it is set first, so a second attach path or a reattach returns without
     * touching the component again.
     */
    public boolean injected = false;

    /**
     * Initializes the component manager if it is not initialized and returns it.
     */
    public final FragmentComponentManager componentManager() {
        // The volatile field plus a recheck under componentManagerLock mean callers on any thread
        // see one manager, and racing first calls cannot create two.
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
     * Creates the component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context only when the wrapper is first built and kept afterwards;
            // it decides how getContext behaves while detached.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Succeeds only when this object is an AwardRankingBottomSheet and the component implements
     * DetailFragmentInjector; otherwise a ClassCastException is thrown.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((DetailFragmentInjector) generatedComponent()).inject(UnsafeCasts.<AwardRankingBottomSheet>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: detached with the flag false gives null; attached gives the cached wrapper,
        // which is built here on first use.
        if (super.getContext() == null && !contextInjected) {
          return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattachment to an activity other than the one the cached wrapper came from,
        // with IllegalStateException; a first attach passes because the wrapper is still null.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
