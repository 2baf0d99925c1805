/*
 * Base class for AuthVerificationSignUpFragment that injects it once on attach. Both onAttach
 * overloads build a cached context wrapper and call injectIfNeeded, which casts q() to
 * AuthVerificationSignUpFragmentInjector. q() is taken from a componentManager created lazily
 * under componentLock. getContext and onGetLayoutInflater hand out a wrapped context in place of
 * the host's.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k1_2;

import base.BaseFragment;

public abstract class Hilt_AuthVerificationSignUpFragment extends BaseFragment implements nc.c_2 {
  public ContextWrapper componentContext;

  public boolean hasParentContext;

  public volatile lc.g_2 componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the cast and call in injectIfNeeded, so whichever onAttach overload runs second
   * finds it true and skips injection.
   */
  public boolean injected = false;

  /**
   * Creates the wrapped context on first use.
   */
  private void initializeContext() {
    if (componentContext == null) {
      componentContext = lc.g_2.b(super.getContext(), this);
      hasParentContext = hc.a_2.a(super.getContext());
    }
  }

  public final lc.g_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This can be overridden to return a different manager.
   */
  public lc.g_2 createComponentManager() {
    return new lc.g_2(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((AuthVerificationSignUpFragmentInjector) q()).injectAuthVerificationSignUpFragment((AuthVerificationSignUpFragment) nc.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the host context is gone and hasParentContext is false.
    // hasParentContext stays false until initializeContext first runs.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public k1_2.c_2 getDefaultViewModelProviderFactory() {
    return kc.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // Runs after super.onAttach, so super.getContext() is already non-null when the wrapper is
    // first built.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(lc.g_2.c(inflater, this));
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The condition holds when no wrapper exists yet or when lc.g_2.d of the wrapper is this same
    // activity object, so a reattach to the same activity passes.
    nc.d_2.d(contextWrapper == null || lc.g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }
}
