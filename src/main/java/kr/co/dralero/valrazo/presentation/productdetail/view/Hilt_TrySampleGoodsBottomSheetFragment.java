/*
 * Gives a bottom sheet dialog fragment Hilt injection through FragmentComponentManager. On attach,
 * the fragment wraps its host context once in componentContext and then calls inject(), which
 * passes the fragment to the component returned by generatedComponent() so its fields get filled.
 * The injected flag limits injection to one pass per instance. getContext() and
 * onGetLayoutInflater() hand out the wrapped context, and ViewModels are created through Hilt's
 * default fragment factory.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_TrySampleGoodsBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
	public ContextWrapper componentContext;
	/**
	 * Holds the FragmentGetContextFix flag result, read when componentContext is built. When it is
	 * true, getContext() keeps returning the wrapper even after the host context has gone null.
	 */
	public boolean contextInjected;
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	private void _initializeComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Uses double-checked locking. The volatile read skips the lock once the manager is set, and
	 * the second null check inside the lock stops two threads from both calling
	 * createComponentManager().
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
			// The flag is set before the component call, so a second onAttach path finds it true
			// and skips. It also stays true if that call throws, so injection is not retried.
			injected = true;
			((SampleSheetInjector) generatedComponent()).inject((SimpleTextBottomSheet) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		_initializeComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		_initializeComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments "
						+ "should not be retained.");
		_initializeComponentContext();
		inject();
	}
}
