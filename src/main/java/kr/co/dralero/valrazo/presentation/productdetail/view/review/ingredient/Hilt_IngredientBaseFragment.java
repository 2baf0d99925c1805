package kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.productdetail.view.IngredientSelectionRow;
import lc.g_2;
import nc.c_2;
import nc.d_2;
import nc.e_2;

/**
 * The first attach fixes componentContext, contextInjected and injected. None is cleared on
 * detach.
 */
public abstract class Hilt_IngredientBaseFragment extends IngredientSelectionRow implements c_2 {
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
		// volatile lets the unlocked read see a complete manager. The recheck under the lock stops
		// a second one being created.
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
		// The flag goes up before injecting, so the injection runs once even though both onAttach
		// overloads call it. A throw is not retried.
		if (!injected) {
			injected = true;
			((WinnerAdapter) q()).inject((IngredientBaseFragment) e_2.a(this));
		}
	}

	@Override
	public Context getContext() {
		// Detached and never initialized gives null. Otherwise the first cached wrapper is
		// returned.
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
		// cloneInContext leaves the inflater from super untouched and returns a copy bound to
		// g_2.c's result.
		return inflater.cloneInContext(g_2.c(inflater, this));
	}

	@Override
	public final Object q() {
		// Goes through componentManager(), so the manager is built on first use.
		return componentManager().q();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// A null wrapper means first attach. A later attach must be to the same activity, or this
		// fails.
		d_2.d(wrapper == null || g_2.d(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
