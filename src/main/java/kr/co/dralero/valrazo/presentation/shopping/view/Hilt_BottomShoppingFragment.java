package kr.co.dralero.valrazo.presentation.shopping.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.common.view.BaseTabFragment;

import lc.g_2;

import nc.e_2;

public abstract class Hilt_BottomShoppingFragment extends BaseTabFragment implements nc.c_2 {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile g_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper and the flag are set only on the first call. Later attaches keep them, which is
     * why onAttach(Activity) checks that the activity is the same.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            disableGetContextFix = hc.a_2.a(super.getContext());
        }
    }

    public final g_2 componentManager() {
        // Double-checked locking. Once the volatile field is set, readers skip the lock. The
        // second check inside stops two threads from each building a manager.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    public void inject() {
        // The flag is set before injecting, so the second onAttach overload never injects again.
        if (!injected) {
            injected = true;
            ((BottomShoppingFragmentComponent) this.q()).inject((BottomShoppingFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless the flag captured at initialisation says to
        // return the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment reattaches to a different activity, because the cached wrapper
        // would still hold the old one.
        nc.d_2.d(
                componentContext == null || g_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
