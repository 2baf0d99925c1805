/*
 * Adds Hilt injection to a fragment whose direct superclass is IngredientSelectionRow rather than
 * BaseFragment. The fields and attach sequence match the other fragment wrappers here. The first
 * attach builds componentContext from the host context, then inject() passes this, cast to
 * IngredientBaseFragment, to the component once per instance. getContext(), the layout inflater
 * and the default ViewModel factory are all overridden so they go through Hilt.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.productdetail.view.IngredientSelectionRow;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_IngredientBaseFragment extends IngredientSelectionRow implements dagger.hilt.internal.GeneratedComponentManagerHolder {
	/**
	 * Built once from super.getContext() and never cleared in this class. After a detach and a
	 * reattach to the same activity, the first wrapper is reused.
	 */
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
			// The cast targets IngredientBaseFragment, so only instances of that subclass can be
			// injected. Any other subclass fails at the cast.
			injected = true;
			((IngredientBaseFragmentInjector) generatedComponent()).inject((IngredientBaseFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		// super.onAttach(context) runs before the wrapper is built and injection happens, which
		// matches the order in onAttach(Activity).
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// cloneInContext leaves the inflater from super untouched and returns a copy bound to
		// the component's context wrapper.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// This method is final, so subclasses cannot swap the component. The manager itself can
		// still be replaced by overriding createComponentManager().
		return componentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
