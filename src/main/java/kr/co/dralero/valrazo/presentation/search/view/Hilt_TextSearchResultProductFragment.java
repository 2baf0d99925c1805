/*
 * Wires TextSearchResultProductFragment into Hilt. Either onAttach overload wraps the host context
 * once and then has the component from the lazily built FragmentComponentManager, cast to
 * TextSearchResultProductInjector, run injectTextSearchResultProduct on the first attach only.
 * getContext and onGetLayoutInflater return wrappers tied to this fragment, and view models go
 * through Hilt's default factory.
 */
package kr.co.dralero.valrazo.presentation.search.view;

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

public abstract class Hilt_TextSearchResultProductFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * Volatile so that a manager seen without the lock is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * The FragmentGetContextFix setting captured when the wrapper was built; it decides whether
     * getContext may return null.
     */
    public boolean contextInjected;
    public boolean fragmentInjected;

    public Hilt_TextSearchResultProductFragment() {
		this.componentLock = new Object();
		this.fragmentInjected = false;
	}

    private void injectContextOnce() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        Object componentContext;
        // No host and a false flag give null; otherwise the cached wrapper is returned, created
        // first if needed.
        if (super.getContext() == null && !this.contextInjected) {
            componentContext = null;
        } else {
            this.injectContextOnce();
            componentContext = this.componentContext;
        }
        return (Context)componentContext;
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking so the manager is created only once
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragmentOnce() {
        if (!this.fragmentInjected) {
            // Raised before injecting, so nested or later calls skip it; the cast fails if the
            // component lacks TextSearchResultProductInjector.
            this.fragmentInjected = true;
            ((TextSearchResultProductInjector)this.generatedComponent()).injectTextSearchResultProduct((TextSearchResultProductFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps super's, using it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Passes when there is no wrapper yet or it leads to this same activity; a different
        // activity fails the check.
        boolean b = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Wrapping first means getContext already returns the wrapper while injection runs.
        this.injectContextOnce();
        this.injectFragmentOnce();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.injectContextOnce();
        this.injectFragmentOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a wrapper carrying this fragment, which is what inflated views
        // receive.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
