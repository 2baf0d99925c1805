/*
 * Connects a BaseFragment subclass to Hilt. The fragment builds its component lazily through
 * FragmentComponentManager, and on attach it wraps the host context and injects itself at most
 * once. Callers of getContext(), and views inflated with this fragment's inflater, see the wrapped
 * context rather than the raw host context. ViewModels are created through Hilt's fragment
 * factory, with the base factory passed in as a fallback.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods;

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

public abstract class Hilt_ProductDetailTabGoodsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
	public ContextWrapper componentContext;
	public boolean contextInjected;
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	/**
	 * This runs only while componentContext is null, so the first attach fixes both the wrapper
	 * and the flag. Later attaches keep that first wrapper.
	 */
	private void initializeComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public final FragmentComponentManager componentManager() {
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
	 * Creates the component manager lazily. Override to create a different component manager if needed.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public void inject() {
		if (!injected) {
			injected = true;
			((ProductDetailTabGoodsFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ProductDetailTabGoodsFragment>unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// Trace: before attach, super.getContext() is null and contextInjected is false, so null
		// comes back. After attach, the wrapper is returned. After detach, the wrapper keeps being
		// returned only if contextInjected was set to true.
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
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// cloneInContext returns a new inflater and leaves the one from super unchanged. Views
		// inflated through it get the context from FragmentComponentManager.createContextWrapper.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		// If the superclass chain reaches AndroidX's Fragment.onAttach(Context), that method also
		// calls this overload when the fragment is hosted by an activity. Both overloads then run
		// on one attach, and the injected flag keeps inject() from repeating.
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// Throws when a wrapper already exists for a different activity, that is, when the same
		// fragment instance is reattached to a new host. A first attach passes because wrapper is
		// null.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
