/*
 * Hilt base class that injects ScrapReviewFragment when it attaches. Each onAttach overload builds
 * a FragmentComponentManager context wrapper once and then calls injectFragment. injectFragment
 * takes the component from componentManager(), casts it to ScrapReviewFragmentInjector and injects
 * this fragment. getContext returns the wrapper instead of the host context, and view models come
 * from Hilt's fragment factory with the inherited factory as fallback.
 */
package kr.co.dralero.valrazo.presentation.search;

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

public abstract class Hilt_ScrapReviewFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;

    /**
     * Holds whether FragmentGetContextFix is disabled for the host; if so, getContext keeps
     * returning the wrapper after super.getContext() turns null.
     */
    public boolean contextInjected;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so a reattach keeps the first host's wrapper,
        // and the onAttach(Activity) check compares against it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * This returns the ComponentManager that is stored in the fragment. The ComponentManager is
     * used to provide the Component to the fragment.
     */
    public final FragmentComponentManager componentManager() {
        // The volatile read returns an existing manager without locking; the second check under
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Create the ComponentManager that will be used to provide the Components for this Fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Inject the Fragment once, when it is first attached.
     */
    public void injectFragment() {
        // Setting the flag first means the two attach overloads and any reattach together inject
        // only once.
        if (!injected) {
            injected = true;
            ((ScrapReviewFragmentInjector) generatedComponent()).injectScrapReviewFragment(UnsafeCasts.<ScrapReviewFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Yields null before any attach; after detach it yields the old wrapper only if the flag
        // stored at attach time was true.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that FragmentComponentManager ties to this fragment, rather
        // than the host's plain context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // No wrapper on the first attach lets the check pass; a wrapper whose activity differs
        // from the new one throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        +
                        "Hilt Fragments should not be retained.");

        initializeComponentContext();
        injectFragment();
    }
}
