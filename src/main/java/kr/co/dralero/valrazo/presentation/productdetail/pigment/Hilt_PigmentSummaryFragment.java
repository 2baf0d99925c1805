package kr.co.dralero.valrazo.presentation.productdetail.pigment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import lc.g_2;

public abstract class Hilt_PigmentSummaryFragment extends BaseFragment implements nc.c_2 {
  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  public volatile g_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Runs once: later calls keep the first wrapper and flag, even if the base context changes.
   */
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      disableGetContext = hc.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  public final g_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public g_2 createComponentManager() {
    return new g_2(this);
  }

  public void inject() {
    // Both onAttach overloads call this; the flag, set first, keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((PigmentSummaryFragmentInjector) q()).inject((PigmentSummaryFragment) nc.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // The flag is only set together with the wrapper, so when true the cached wrapper outlives the
    // host context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    injectIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kc.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    return layoutInflater.cloneInContext(g_2.c(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before injectIfNeeded, so only the first attach sees null; later attaches must map
    // back to this same activity.
    ContextWrapper wrappedContext = contextWrapper;
    nc.d_2.d(wrappedContext == null || g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }
}
