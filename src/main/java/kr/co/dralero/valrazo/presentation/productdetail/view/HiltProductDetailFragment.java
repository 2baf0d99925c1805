/*
 * Links an IngredientSelectionRow subclass to Hilt's fragment component so that
 * ProductSelectBottomSheet receives its injected fields once attached. On attach a fragment-bound
 * context wrapper is made a single time, and inject() hands this instance to the lazily built
 * component, cast to ProductDetailSheetInjector. The wrapper, the inflater override and the
 * view-model factory all reach the same component manager.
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

public abstract class HiltProductDetailFragment extends IngredientSelectionRow implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;
    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Turned true before the injector call, so one or both onAttach overloads cause one injection
     * per instance.
     */
    public boolean injected = false;

    /**
     * Initializes the component manager if it is not initialized and returns it.
     */
    public final FragmentComponentManager componentManager() {
        // Unlocked volatile check first for speed, then a locked recheck, so exactly one manager
        // is created even when threads race on the first call.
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
            // Fixed when the wrapper is first built; getContext uses it to choose between
            // returning null and returning the wrapper while detached.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Valid only when the runtime class is ProductSelectBottomSheet and the component implements
     * ProductDetailSheetInjector; otherwise a ClassCastException is thrown on first attach.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ProductDetailSheetInjector) generatedComponent()).inject(UnsafeCasts.<ProductSelectBottomSheet>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: without a host and with the flag false, null comes back; with a host, the
        // cached wrapper comes back, built on first use.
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
        // Throws IllegalStateException if a wrapper was already made for a different activity; the
        // null check lets the first attach through.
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
        // Cloning keeps the parent inflater's settings but gives inflated views a context tied to
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
