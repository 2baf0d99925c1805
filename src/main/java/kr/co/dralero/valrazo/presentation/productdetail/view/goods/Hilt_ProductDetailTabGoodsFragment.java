package kr.co.dralero.valrazo.presentation.productdetail.view.goods;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import lc.g_2;
import nc.c_2;
import nc.d_2;
import nc.e_2;

/**
 * The first attach decides componentContext, contextInjected and injected for the instance's whole
 * life. None of them is reset.
 */
public abstract class Hilt_ProductDetailTabGoodsFragment extends BaseFragment implements c_2 {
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
		// The volatile read outside the lock avoids locking once the manager exists. The second
		// null check stops two threads from both creating one.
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
		// Setting the flag first means a second onAttach, or a reentrant call from inside inject,
		// does nothing.
		if (!injected) {
			injected = true;
			((ProductDetailTabGoodsFragmentInjector) q()).inject((ProductDetailTabGoodsFragment) e_2.a(this));
		}
	}

	@Override
	public Context getContext() {
		// The cached wrapper outlives detach when contextInjected is true. Null is returned only
		// if no attach has set it.
		if (super.getContext() == null && !contextInjected) {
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
		// cloneInContext returns a new inflater and leaves the one from super unchanged. Views
		// inflated through it get the context from g_2.c.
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
		// A null wrapper means first attach. Otherwise the activity must match the one seen
		// earlier.
		d_2.d(wrapper == null || g_2.d(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
