/*
 * Provides Hilt injection for PigmentImageFragment: attaching builds a context wrapper once
 * through injectIfNeeded and calls inject(), which casts the lazily created
 * FragmentComponentManager's component to PigmentImageFragmentInjector. getContext hands back the
 * wrapper, onGetLayoutInflater clones the inflater into a new wrapper, and Hilt's fragment
 * factory, given the superclass factory, creates view models.
 */
package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_PigmentImageFragment extends base.BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Made on the first attach or getContext and kept afterwards; its activity is checked against a
   * later onAttach(Activity).
   */
  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The wrapper and the flag are set together on the first call only; repeat calls change neither.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The recheck under componentLock stops two threads that both saw null from building two
   * managers.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Flag set before injecting, so the second onAttach overload's call is skipped.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PigmentImageFragmentInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.<PigmentImageFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached with the flag off returns null; with the flag on, the earlier wrapper is returned
    // though no base context exists.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // First attach passes with no wrapper; a re-attach passes only if the wrapper's activity is
    // this one.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }
}
