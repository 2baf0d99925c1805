package kr.co.dralero.valrazo.presentation.firstpurchasedeal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

public abstract class Hilt_FirstPurchaseDealGoodsGuideFragment extends BaseFragment implements nc.c_2 {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile lc.g_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Body runs once. The wrapper and disableGetContextFix are captured from the first attached
   * context and never refreshed.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = lc.g_2.b(super.getContext(), this);
      disableGetContextFix = hc.a_2.a(super.getContext());
    }
  }

  public final lc.g_2 getComponentManager() {
    // The volatile read avoids locking once set, and the recheck under the lock stops two threads
    // each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  // Member injection runs only once per instance.
  public void inject() {
    if (!injected) {
      // The flag flips before the injector call, so an exception there leaves injection skipped
      // for good.
      injected = true;
      ((FirstPurchaseDealGoodsGuideFragment_GeneratedInjector) q()).injectGuideFragment((FirstPurchaseDealGoodsGuideFragment) nc.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Without the fix, a detached fragment reports null. With it, the stale wrapper from the first
    // attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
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
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(lc.g_2.c(localInflater, this));
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition holds on the first attach, or when attaching again to the same activity.
    nc.d_2.d(wrappedContext == null || lc.g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
