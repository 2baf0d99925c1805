/*
 * Gives a BaseFragment subclass access to Hilt's fragment component so that TrySampleGoodsFragment
 * gets its fields injected on attach. Each onAttach overload builds, once, a context wrapper bound
 * to this fragment through initializeComponentContext and then calls inject(), which casts the
 * lazily created component to TrySampleGoodsFragmentInjector and passes this instance. getContext,
 * inflation and view-model creation all use that same component manager.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TrySampleGoodsFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;
    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so whichever attach path runs first injects and every later path
     * returns at once.
     */
    public boolean injected = false;

    /**
     * Initializes the component manager if it is not initialized and returns it.
     */
    public final FragmentComponentManager componentManager() {
        // The volatile field and the recheck inside the synchronized block keep the manager single
        // and fully visible when first calls race across threads.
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

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the host context only alongside the first wrapper; while detached,
            // getContext decides with it whether to return null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Holds only when this object is a TrySampleGoodsFragment and the component implements
     * TrySampleGoodsFragmentInjector; otherwise ClassCastException is thrown on attach.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((TrySampleGoodsFragmentInjector) generatedComponent()).inject(UnsafeCasts.<TrySampleGoodsFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach with the flag false, null is returned; after attach the cached
        // wrapper is returned, created here if still missing.
        if (super.getContext() == null && !contextInjected) {
          return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper already built for another activity makes this throw IllegalStateException; a
        // fresh fragment passes because the wrapper is still null.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views a context bound to this fragment, so they can
        // reach its component rather than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
