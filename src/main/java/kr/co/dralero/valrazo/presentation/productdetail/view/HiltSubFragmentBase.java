/*
 * Binds an IngredientSelectionRow subclass to Hilt's fragment component so that
 * ProductBasedGoodsDialogFragment is injected on attach; ProductDetailSubFieldInjector holds a
 * setter for one of that class's fields. Attaching builds one fragment-bound context wrapper and
 * then calls inject(), which casts the lazily created component to
 * ProductDetailSubFragmentInjector and passes this instance. Context lookups, inflation and
 * view-model creation all go through the same manager.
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

public abstract class HiltSubFragmentBase extends IngredientSelectionRow implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;
    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set ahead of the injector call, so repeat attaches and the second onAttach overload skip
     * injection.
     */
    public boolean injected = false;

    /**
     * Initializes the component manager if it is not initialized and returns it.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: lock-free once the manager exists, and a
        // single manager even under concurrent first calls.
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
            // Recorded alongside the first wrapper and not refreshed later; getContext relies on
            // it while the fragment is detached.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Requires the runtime class to be ProductBasedGoodsDialogFragment and the component to
     * implement ProductDetailSubFragmentInjector; either mismatch throws ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ProductDetailSubFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ProductBasedGoodsDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: no host and flag false yields null; after attach the same wrapper object is
        // returned on every call.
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
        // Guards against reuse across activities: a cached wrapper from another activity makes
        // this throw IllegalStateException with the message below.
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
        // Inflated views receive a wrapper bound to this fragment instead of the plain host
        // context, so they can see its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
