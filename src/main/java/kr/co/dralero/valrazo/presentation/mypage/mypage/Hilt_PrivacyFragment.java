package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import nc.d_2;
import nc.e_2;

/**
 * Base for PrivacyFragment that sets up the wrapped context and runs field injection from the
 * attach callbacks, before subclass code uses those fields.
 */
public abstract class Hilt_PrivacyFragment extends BaseFragment implements nc.c_2 {
  public ContextWrapper contextWrapper;

  public boolean injected;

  public volatile lc.g_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  /**
   * The body runs only while contextWrapper is null, so the wrapper and the injected flag are
   * computed once and kept for every later call.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = lc.g_2.b(super.getContext(), this);
      injected = hc.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked creation: the volatile field plus the lock build exactly one manager even if
   * two threads call this at once.
   */
  public final lc.g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public lc.g_2 createComponentManager() {
    return new lc.g_2(this);
  }

  /**
   * injectionDone stops a second attach call from injecting again. The object from q() must
   * implement PrivacyFragmentInjector, or the cast fails.
   */
  public void inject() {
    if (!injectionDone) {
      injectionDone = true;
      ((PrivacyFragmentInjector) q()).inject((PrivacyFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the base has no context and injected was never set; otherwise the
    // wrapper is created if needed and reused.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kc.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) also calls the Activity overload, so both run; the guards in
    // initContext and inject make the second pass a no-op.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflate through a clone of the inflater built on lc.g_2.c's result; the inflater
    // returned by super is left unchanged.
    return inflater.cloneInContext(lc.g_2.c(inflater, this));
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = contextWrapper;
    // The condition holds only on first attach, or when the existing wrapper maps back to this
    // same activity.
    d_2.d(wrappedContext == null || lc.g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
