/*
 * Gives ReviewListFragment its injection setup, as the holder of a lazily built
 * FragmentComponentManager. Attaching wraps the host context once, then casts the generated
 * component to ReviewListFragmentInjector and injects this fragment a single time. getContext
 * returns the cached wrapper or null, and onGetLayoutInflater clones the inflater around a wrapper
 * tied to this fragment. The component manager is shared state guarded by componentLock. The
 * wrapper and its flag are written together and never reset. The order inside each onAttach
 * matters: super first so the host context exists, then the wrapper, then injection, which may
 * need the component.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import base.BaseFragment;

public abstract class Hilt_ReviewListFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean disableContextRetrieval;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Runs at most once per instance, from inside the lock in componentManager. An override can
     * supply a different manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the base context at the moment the wrapper is made, and not re-read on
            // later calls.
            disableContextRetrieval = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableContextRetrieval) {
            return null;
        }
        initializeComponentContext();
        // By this point either a host context exists or the wrapper was already built, so the
        // initializer never wraps a null context from here.
        return componentContext;
    }

    // Runs field injection through the generated component, at most once per instance.
    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((ReviewListFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.<ReviewListFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // If both onAttach overloads run for one attach, the injected flag keeps injection to a
        // single pass.
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching. A second attach to a different activity fails with the message below.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        injectFragment();
    }
}
