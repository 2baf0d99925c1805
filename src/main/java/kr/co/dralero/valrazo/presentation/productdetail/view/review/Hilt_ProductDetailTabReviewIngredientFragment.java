package kr.co.dralero.valrazo.presentation.productdetail.view.review;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import lc.g_2;
import nc.d_2;
import nc.e_2;

/**
 * injected and componentContext are write-once, so detaching and reattaching reuses the first
 * wrapper and skips injection.
 */
public abstract class Hilt_ProductDetailTabReviewIngredientFragment extends BaseFragment implements nc.c_2 {
	public ContextWrapper componentContext;
	public boolean contextInjected;
	public volatile g_2 componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	private void initializeComponentContext() {
		if (componentContext == null) {
			componentContext = g_2.b(super.getContext(), this);
			contextInjected = hc.a_2.a(super.getContext());
		}
	}

	public final g_2 componentManager() {
		// Double-checked locking. volatile lets the unlocked read see a fully built manager, and
		// the locked recheck keeps creation to one.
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
	public g_2 createComponentManager() {
		return new g_2(this);
	}

	public void inject() {
		// Flag set before injecting, so both onAttach overloads together run the injection once. A
		// throw leaves it marked done.
		if (!injected) {
			injected = true;
			((ProductDetailTabReviewIngredientFragmentInjector) q()).inject((ProductDetailTabReviewIngredientFragment) e_2.a(this));
		}
	}

	@Override
	public Context getContext() {
		// After the first attach, contextInjected keeps this returning the cached wrapper even
		// when super has no context.
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory is passed in to kc.a_2.b rather than dropped.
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
		ContextWrapper wrapper = componentContext;
		// The cached wrapper's activity must match this one. A fragment attached to a second
		// activity fails here.
		d_2.d(wrapper == null || g_2.d(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
