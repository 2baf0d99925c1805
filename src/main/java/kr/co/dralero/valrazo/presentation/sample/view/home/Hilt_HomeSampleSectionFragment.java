/*
 * Hilt base for a fragment: it lazily creates a FragmentComponentManager, wraps the fragment's
 * context with it, and injects HomeSampleSectionFragment through HomeSampleSectionComponent when
 * either onAttach overload first runs. componentManager uses double-checked locking on
 * componentLock, and generatedComponent delegates to the manager it returns. getContext and
 * onGetLayoutInflater both hand out wrappers built by
 * FragmentComponentManager.createContextWrapper, and the default ViewModel factory is wrapped by
 * DefaultViewModelFactories. The injected flag lets both attach paths run without injecting twice.
 */
package kr.co.dralero.valrazo.presentation.sample.view.home;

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

public abstract class Hilt_HomeSampleSectionFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the attach context;
     * getContext returns null for a missing base context only while this is false.
     */
    public boolean contextInitialized;
    /**
     * Volatile so the unlocked null check in componentManager sees a manager published by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so later attach callbacks skip injection.
     */
    public boolean injected = false;

    /**
     * Wraps the base context the first time it is needed; a no-op once the wrapper exists.
     */
    private void initContext() {
        if (contextWrapper == null) {
            // super.getContext is used because this class's getContext returns the wrapper itself
            // and would call back into initContext.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager for the Fragment, creating it once under a lock.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock: a thread that waited here finds the manager another
                // thread just built and does not replace it.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for the Fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment once.
     */
    public void inject() {
        if (!injected) {
            // The flag flips before injecting, so a failed injection is not attempted again on the
            // next attach.
            injected = true;
            ((HomeSampleSectionComponent) generatedComponent()).inject(UnsafeCasts.<HomeSampleSectionFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // with it true the wrapper kept from the last attach is returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that DefaultViewModelFactories wraps
        // for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Either overload may run first; initContext and inject do nothing once done, so repeating
        // them here is harmless.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated by this fragment get the fragment's component context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Checks that the fragment is not reattached to a different activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A null wrapper means first attach; otherwise findActivity unwraps the stored wrapper,
        // and a different activity makes checkState throw IllegalStateException.
        final boolean isSafeContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                isSafeContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // Runs after the check so the comparison uses the wrapper from an earlier attach, not a
        // newly built one.
        initContext();
        inject();
    }

}
