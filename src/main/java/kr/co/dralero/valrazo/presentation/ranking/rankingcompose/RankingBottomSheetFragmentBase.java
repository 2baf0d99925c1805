package kr.co.dralero.valrazo.presentation.ranking.rankingcompose;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet base that wraps the host context, injects FilterBottomSheetKt once on attach, and
 * lazily creates one component manager.
 */
public abstract class RankingBottomSheetFragmentBase extends BottomSheetDialogFragment implements nc.c_2 {
    public ContextWrapper baseContext;
    public boolean contextReady;
    public volatile lc.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureBaseContext() {
        // Built only once. Later calls keep the first wrapper, and contextReady keeps the hc.a_2
        // result taken at that moment.
        if (baseContext == null) {
            baseContext = lc.g_2.b(super.getContext(), this);
            contextReady = hc.a_2.a(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final lc.g_2 getComponentManager() {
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
    public lc.g_2 createComponentManager() {
        return new lc.g_2(this);
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((RankingFragmentInjector) q()).injectRankingFragment((FilterBottomSheetKt) nc.e_2.a(this));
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
        return kc.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
        // Views inflated by this fragment get the lc.g_2.c context instead of the inflater's
        // original one.
        return inflater.cloneInContext(lc.g_2.c(inflater, this));
    }

    // Returns the generated component used for injection.
    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet, or when lc.g_2.d maps the
        // existing wrapper to this same activity. The message states that such fragments must not
        // be retained.
        ContextWrapper wrapperContext = baseContext;
        nc.d_2.d(
                wrapperContext == null || lc.g_2.d(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseContext();
        injectFragment();
    }
}
