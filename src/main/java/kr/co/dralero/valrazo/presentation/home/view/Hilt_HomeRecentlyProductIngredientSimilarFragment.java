/*
 * The context and layout inflater of the fragment are wrapped so that lookups through them find
 * the fragment's component, and its fields are filled from that component while it attaches.
 * inject casts the component to HomeRecentlyProductIngredientSimilarFragmentInjector and passes
 * this fragment, cast to its subclass. Either onAttach overload builds the wrapper and injects,
 * with the injected flag and the wrapper's null check making repeat calls do nothing. The
 * component's manager is created lazily, and view models come from Hilt's fragment factory
 * wrapping the default one.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for HomeRecentlyProductIngredientSimilarFragment, as Hilt's Gradle plugin would write it: wraps the host context in the
 * fragment's component, injects the fragment's fields once it is attached, and makes its view
 * models with the component's view-model factory.
 */
public abstract class Hilt_HomeRecentlyProductIngredientSimilarFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Needed because onAttach(Context) also calls onAttach(Activity) when the host is an activity,
     * so inject is reached twice in one attach.
     */
    private boolean injected = false;

    protected void inject() {
        // Setting the flag first makes the second call return at once; the flag is never cleared,
        // so a later attach leaves the fields as they were.
        if (!injected) {
            injected = true;
            ((HomeRecentlyProductIngredientSimilarFragmentInjector) generatedComponent()).injectHomeRecentlyProductIngredientSimilarFragment(UnsafeCasts.<HomeRecentlyProductIngredientSimilarFragment>unsafeCast(this));
        }
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag comes from the host's context and is read only here, so it is false until
            // the first attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The volatile field and the second check under the lock give one manager even with
        // concurrent callers; generatedComponent, and through it inject, creates it on first use.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix on, a detached fragment reports no context, as the framework does, instead
        // of the wrapper from its last attach; with it off, the kept wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Runs after the wrapper is built, so the component is looked up from an attached host.
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper kept from an earlier attach belongs to a
        // different activity than the one now attaching.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the component-wrapped context, so views inflated by this
        // fragment can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
