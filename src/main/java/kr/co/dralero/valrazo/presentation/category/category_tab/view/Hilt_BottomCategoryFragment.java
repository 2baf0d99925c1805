package kr.co.dralero.valrazo.presentation.category.category_tab.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import lc.g_2;

import nc.e_2;

/**
 * Base for BottomCategoryFragment: wraps the host context, injects on attach and fails if
 * reattached to a different activity.
 */
public abstract class Hilt_BottomCategoryFragment extends BaseFragment implements nc.c_2 {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile g_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * The wrapper is built once; later calls keep the first wrapper even if super.getContext()
   * changes.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = hc.a_2.a(super.getContext());
    }
  }

  public final g_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  @Override
  public final Object q() {
    return componentManager().q();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BottomCategoryFragmentComponent) q()).injectBottomCategoryFragment((BottomCategoryFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached super.getContext() is null; null is returned unless disableGetContextFix was
    // set when the wrapper was built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kc.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // inject() is guarded by the injected flag, so reaching it from both onAttach overloads
    // injects only once.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on the first attach, or when the earlier wrapper resolves to this same activity;
    // otherwise the message below is raised.
    nc.d_2.d(wrapper == null || g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the context from g_2.c instead of the inflater's own context.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }
}
