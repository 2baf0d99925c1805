package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import lc.g_2;

import nc.d_2;

public abstract class Hilt_ScrapValraZoPlusFragment extends BaseFragment implements nc.c_2 {
  public volatile g_2 componentManager;

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public final Object componentLock = new Object();

  public g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  public final g_2 componentManager() {
    // Double-checked locking on the volatile field; the recheck under componentLock stops two
    // managers from being created.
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
   * Casts q() to ScrapValraZoPlusFragment_GeneratedInjector. The flag is set first, so injection
   * happens at most once, even if it throws.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ScrapValraZoPlusFragment_GeneratedInjector) q())
          .inject((ScrapValraZoPlusFragment) nc.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // If the fragment is detached and was never initialized, this returns null. Once
    // initialization has set disableGetContextFix, the cached wrapper is returned even while
    // detached.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kc.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    // Built once per instance. Later attaches reuse it, which is why onAttach(Activity) rejects a
    // different activity.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = hc.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    d_2.d(
        componentContext == null
            || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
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
    // Clones the inflater so views inflated here get the context g_2.c returns.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }
}
