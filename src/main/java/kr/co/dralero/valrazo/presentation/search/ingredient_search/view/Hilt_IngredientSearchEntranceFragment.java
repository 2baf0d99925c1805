/*
 * Fragment base that injects IngredientSearchEntranceFragment once, through a
 * FragmentComponentManager created on first use, and hands the fragment a Hilt context wrapper.
 * Each onAttach builds the wrapper from the host context and then calls inject(). getContext() and
 * the layout inflater both go through that wrapper. The injected flag and the null check on
 * contextWrapper make repeated attaches skip work already done.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

public abstract class Hilt_IngredientSearchEntranceFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Built on the first attach or getContext() call and never reset here, so later calls reuse
     * it.
     */
    public ContextWrapper contextWrapper;

    /**
     * When true, getContext() returns the wrapper even after the fragment has lost its host
     * context.
     */
    public boolean disableGetContextFix;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    private void initializeContextWrapper() {
        // The guard makes this a one-time step: the flag is read only once, along with the first
        // wrapper.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The field is volatile so that the unlocked first check sees a fully built manager.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Created lazily with double-checked locking.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before the call, so a failing injection is not retried and a second onAttach
            // does not inject twice.
            injected = true;
            ((IngredientSearchEntranceFragmentInjector) generatedComponent()).injectIngredientSearchEntranceFragment((IngredientSearchEntranceFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null unless the fix flag is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fragments use the fragment factory, while the activities use the activity one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated through a clone bound to the component manager's context wrapper for this inflater
        // and fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when a wrapper already exists but belongs to a different activity, as with a
        // fragment kept across activity recreation; the first attach passes because contextWrapper
        // is still null.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

}
