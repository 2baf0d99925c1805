/*
 * Wraps the fragment's host context once, using FragmentComponentManager.createContextWrapper, and
 * returns that wrapper from getContext() and through the layout inflater. Either onAttach overload
 * builds the wrapper first and then calls inject(), which the injected flag limits to one run.
 * onAttach(Activity) additionally checks that a stored wrapper belongs to the same activity. The
 * FragmentComponentManager used by generatedComponent() is created lazily under
 * componentManagerLock and shared by all callers.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the safety fragment. Members are injected only once, on the first attach, through the
 * object that generatedComponent() returns.
 */
public abstract class Hilt_IngredientDetailSafetyFragment extends base.BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Built once by initializeComponentContext and not reset here, so later attaches are checked
     * against, and reuse, this first wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled from when the
     * wrapper was built. getContext() reads it when the host context is null.
     */
    public boolean contextCreated;

    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before injectFragment runs, so the second onAttach overload and any later attach
     * skip injection. If the injector throws, it is not retried.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext(). The overridden getContext() would call back into this
            // method while componentContext is still null and recurse without end.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: when two threads both see null, only the first into the lock calls
     * createComponentManager. The other returns that instance.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((IngredientDetailSafetyFragmentInjector) generatedComponent()).injectFragment(((IngredientDetailSafetyFragment)
                    dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and contextCreated is false, so this
        // returns null. With contextCreated true, a null host context falls through and the stored
        // wrapper is returned.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        // Creates the wrapper on demand if no attach has built it yet.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories.getFragmentFactory, and
        // its result replaces the default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After super.onAttach, so super.getContext() is available when the wrapper is built;
        // inject() comes after that.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the context from
        // dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper, not
        // the plain inflater's.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first caller creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeComponentContext, so the check sees the wrapper from an
        // earlier attach rather than a new one. On a mismatch, checkState throws with the message.
        ContextWrapper wrappedContext = componentContext;
        // Passes only if nothing is stored yet or
        // dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity of the stored
        // wrapper is this activity.
        dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both calls do nothing if onAttach(Context) already built the wrapper and injected for
        // this instance.
        initializeComponentContext();
        inject();
    }
}
