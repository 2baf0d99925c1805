/*
 * Fragment base that lazily builds a g_2 component manager, wraps its context on first need and
 * runs one injection from whichever onAttach overload comes first. getComponentManager creates the
 * manager with double-checked locking on componentLock, q delegates to it, and inject casts q's
 * result to HomeSampleFragmentComponent to inject this fragment as a HomeSampleFragment. The
 * injected flag keeps the two onAttach paths from injecting twice. getContext, the layout inflater
 * and the default ViewModel factory are all routed through static calls on g_2 or kc.a_2 rather
 * than returned from the superclass unchanged.
 */
package kr.co.dralero.valrazo.presentation.sample.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.productdetail.view.IngredientSelectionRow;

import lc.g_2;

public abstract class HiltHomeSampleSectionBase extends IngredientSelectionRow
        implements nc.c_2 {

    public ContextWrapper contextWrapper;
    /**
     * Set once in initContext; while false and the base context is null, getContext returns null
     * instead of the wrapper.
     */
    public boolean contextInitialized;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a manager published by
     * another thread.
     */
    public volatile g_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so a second onAttach overload or a repeated call skips
     * injection.
     */
    public boolean injected = false;

    /**
     * Wraps the base context the first time it is needed; a no-op once the wrapper exists.
     */
    private void initContext() {
        if (contextWrapper == null) {
            // super.getContext is used because this class's own getContext returns the wrapper and
            // would recurse into initContext.
            contextWrapper = g_2.b(super.getContext(), /* fragment= */ this);
            contextInitialized = hc.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    /**
     * Returns the component manager for the Fragment, creating it once under a lock.
     */
    public final g_2 getComponentManager() {
        // The first check skips the lock once the manager exists; the second check inside the lock
        // stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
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
    public g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * Injects the Fragment once.
     */
    public void inject() {
        if (!injected) {
            // The flag flips before the inject call, so if injection throws it is not retried on
            // the next attach.
            injected = true;
            ((HomeSampleFragmentComponent) q()).inject((HomeSampleFragment) nc.e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(g_2.c(superLayoutInflater, this));
    }

    /**
     * Checks that the fragment is not reattached to a different activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // True on first attach, when no wrapper exists yet, or when g_2.d of the stored wrapper is
        // this same activity; any other activity passes false to nc.d_2.d with the message.
        final boolean isSafeContext = contextWrapper == null || g_2.d(contextWrapper) == activity;
        nc.d_2.d(
                isSafeContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // Runs after the check so the comparison uses the wrapper kept from an earlier attach, not
        // one built for this activity.
        initContext();
        inject();
    }

}
