package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Bottom sheet base that wraps the host context, injects FilterBottomSheetKt once on attach, and
 * lazily creates one component manager.
 */
public abstract class RankingBottomSheetFragmentBase extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper baseContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureBaseContext() {
        // Built only once. Later calls keep the first wrapper, and contextReady keeps the get-context fix flag
        // result taken at that moment.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field, so concurrent first calls still create
        // only one manager.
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
     * Creates the component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((RankingFragmentInjector) generatedComponent()).injectRankingFragment((FilterBottomSheetKt) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, with contextReady false, this returns null rather than wrapping a null
        // context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureBaseContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureBaseContext();
        // ensureBaseContext runs first so getContext already returns the wrapper while injection
        // runs.
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the FragmentComponentManager.createContextWrapper
        // context instead of the inflater's original one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Returns the generated component used for injection.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet, or when
        // FragmentComponentManager.findActivity maps the existing wrapper to this same activity.
        // The message states that such fragments must not be retained.
        ContextWrapper wrapperContext = baseContext;
        dagger.hilt.internal.Preconditions.checkState(
                wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseContext();
        injectFragment();
    }
}
