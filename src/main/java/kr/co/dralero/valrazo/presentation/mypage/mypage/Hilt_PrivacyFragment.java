/*
 * Fragment base that, on either onAttach overload, wraps the context once through
 * FragmentComponentManager.createContextWrapper and injects itself as PrivacyFragment once.
 * getContext returns that wrapper, and layout inflation uses a clone bound to a wrapper.
 * onAttach(Activity) rejects reattachment to a different activity via Preconditions.checkState. A
 * lazily created FragmentComponentManager supplies generatedComponent().
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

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

public abstract class Hilt_PrivacyFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * True when FragmentGetContextFix reports the fix disabled; getContext then keeps returning the
   * wrapper even when super.getContext() is null.
   */
  public boolean injected;

  /**
   * Volatile for the double-checked creation in getComponentManager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  private void initContext() {
    // Built only on the first call, from the context current at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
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
   * injectionDone stops a second attach call from injecting again. The object from generatedComponent() must
   * implement PrivacyFragmentInjector, or the cast fails.
   */
  public void inject() {
    if (!injectionDone) {
      injectionDone = true;
      ((PrivacyFragmentInjector) generatedComponent()).inject(UnsafeCasts.<PrivacyFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the fix active, returns null instead of building a wrapper.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach runs first so initContext sees a non-null super.getContext().
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflate through a clone of the inflater built on
    // FragmentComponentManager.createContextWrapper's result; the inflater returned by super is
    // left unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = contextWrapper;
    // checkState throws IllegalStateException when false; a first attach always passes since
    // contextWrapper is null, and later ones pass only if the wrapper's activity is this one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // The other onAttach overload also injects; injectionDone turns the repeat into a no-op.
    inject();
  }
}
