/*
 * Injects a BaseFragment subclass through Hilt once it is attached. The first attach wraps the
 * host context in componentContext. inject() then casts this to
 * ProductDetailTabReviewIngredientFragment and hands it to the component reached via
 * componentManager(), with the injected flag stopping a repeat. The wrapper is what getContext()
 * returns and what inflated views receive.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ProductDetailTabReviewIngredientFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
	public ContextWrapper componentContext;
	public boolean contextInjected;
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	private void initializeComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * componentManager is volatile, so a thread that skips the lock still sees a fully built
	 * manager. createComponentManager() is an overridable hook that is reached only from here.
	 */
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
			((ProductDetailTabReviewIngredientFragmentInjector) generatedComponent()).inject((ProductDetailTabReviewIngredientFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// A fragment that was never attached has no host context and has contextInjected false, so
		// null is returned instead of building a wrapper around a null context.
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory is passed in to the Hilt factory rather than dropped.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
		// createContextWrapper takes the inflater here, not the fragment's context, so this does
		// not depend on componentContext having been built.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The wrapper is captured before initializeComponentContext() runs, so the check compares
		// against the wrapper from an earlier attach, if there was one. On the first attach it is
		// null and the check passes.
		ContextWrapper wrapper = componentContext;
		dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
