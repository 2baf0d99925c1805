/*
 * Gives EventFragment, a TaskManageFragment, its Hilt wiring. Attaching wraps the host context
 * once and injects the fragment once, through the component from a lazily built
 * FragmentComponentManager cast to EventFragmentInjector and its injectFragment method. getContext
 * and the layout inflater return contexts tied to this fragment, and Hilt's view model factory
 * wraps the default one. Because the wrapper is never reset, a reattach must use the same
 * activity.
 */
package kr.co.dralero.valrazo.presentation.event.view;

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

import kr.co.dralero.valrazo.presentation.fragment.TaskManageFragment;

public abstract class Hilt_EventFragment extends TaskManageFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * Read from the get-context fix flag. When it is true, getContext returns the stored wrapper
     * even if the fragment's own context is null.
     */
    public boolean hiltInternalInjected;
    /**
     * volatile makes the unlocked first read in componentManager see a finished manager, and the
     * lock keeps creation to one.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean componentInjected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltInternalInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!componentInjected) {
            // Setting the flag first means the second onAttach overload, or any other repeat call,
            // skips injection.
            componentInjected = true;
            ((EventFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.<EventFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no context, unless the get-context fix is disabled
        if (super.getContext() == null && !hiltInternalInjected) {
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
        // In AndroidX, super.onAttach(Context) also calls onAttach(Activity) when an activity
        // hosts the fragment, so these two calls may repeat work already done. Their guards make
        // the repeat do nothing.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapper tied to this fragment, so they
        // can be injected from its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null
                                    || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called"
                + " multiple times with different Context! Hilt Fragments should not"
                + " be retained.");
        initContext();
        inject();
    }

}
