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
 * Base for TermsFragment that wraps the context and injects fields from the attach callbacks,
 * before subclass code reads them.
 */
public abstract class Hilt_TermsFragment extends BaseFragment implements nc.c_2 {
  public ContextWrapper contextWrapper;

  public boolean injected;

  public volatile lc.g_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  /**
   * Does work only while contextWrapper is null; after that, the first wrapper and injected flag
   * stay fixed for this instance.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = lc.g_2.b(super.getContext(), this);
      injected = hc.a_2.a(super.getContext());
    }
  }

  /**
   * Volatile field plus lock give one manager per fragment even with concurrent callers.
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
   * Runs once per instance because of injectionDone. The cast requires q() to return a
   * TermsFragmentInjector.
   */
  public void inject() {
    if (!injectionDone) {
      injectionDone = true;
      ((TermsFragmentInjector) q()).inject((TermsFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and injected still false, returns null rather than wrapping a null
    // context.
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
    // The Context overload also reaches onAttach(Activity), so initContext and inject run twice;
    // their guards keep it to one effect.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a cloned inflater, so the original from super keeps its own context.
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
    // Passes only on first attach or when the wrapper maps back to the same activity, since
    // retained instances are not allowed.
    d_2.d(wrappedContext == null || lc.g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
