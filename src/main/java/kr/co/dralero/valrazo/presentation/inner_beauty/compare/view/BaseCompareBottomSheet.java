/*
 * Base bottom sheet that adds Hilt member injection to CompareBottomSheet. Both onAttach overloads
 * set up a context wrapper for the host and then call injectFragment. injectFragment takes the
 * component from a lazily built FragmentComponentManager and injects this fragment once.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the view model factory goes
 * through Hilt's fragment factory.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.compare.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseCompareBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Starts false, so getContext returns null whenever the base fragment context is null; when
     * true, getContext returns the wrapper from initContext instead.
     */
    public boolean contextFixDisabled;
    /**
     * Marked volatile so a thread that passes the unlocked null check in componentManager sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call injectFragment, and this flag is set before the injector runs,
     * so injection happens only once.
     */
    public boolean injected = false;

    /**
     * After contextWrapper is set, later calls leave both fields unchanged, even if the host
     * context differs.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock after the manager exists, and the
        // inner test stops two threads from each creating one.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            ((CompareBottomSheetInjector) generatedComponent()).injectFragment(((CompareBottomSheet) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper @Override public void onAttach(@NonNull Context context) { super.onAttach(context); initContext(); injectFragment(); }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater into a context wrapped by the component manager, so views inflated
        // through it get the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() { return componentManager().generatedComponent(); }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A first attach passes because no wrapper exists yet; a later attach must come from the
        // activity the wrapper was built for.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }
}
