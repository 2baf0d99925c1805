/*
 * Bottom sheet dialog fragment base that, when attached, builds a wrapped context once and injects
 * itself once by casting q()'s object to BottomSheetFragmentInjector. getContext and
 * onGetLayoutInflater hand out the wrapping instead of the plain context, and the component
 * manager is created lazily.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import nc.d_2;
import nc.e_2;

public abstract class Hilt_BottomSheetFragment extends BottomSheetDialogFragment implements nc.c_2 {
  /**
   * Set once by initContext and never replaced, so later attaches reuse the first wrapper.
   */
  public ContextWrapper contextWrapper;

  public boolean injected;

  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully assigned reference.
   */
  public volatile lc.g_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = lc.g_2.b(super.getContext(), this);
      injected = hc.a_2.a(super.getContext());
    }
  }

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

  public void inject() {
    if (!injectionDone) {
      injectionDone = true;
      ((BottomSheetFragmentInjector) q()).inject((BottomSheetFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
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
    // super.onAttach runs first so super.getContext() is already set when initContext reads it.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
    // The condition holds on the first attach because contextWrapper is still null; on a repeat
    // attach it holds only if lc.g_2.d of the wrapper is this same activity.
    d_2.d(wrappedContext == null || lc.g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // inject is also called from onAttach(Context); injectionDone makes the second call a no-op.
    inject();
  }
}
