package kr.co.dralero.valrazo.presentation.award.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import lc.g_2;
import nc.d_2;
import nc.e_2;

/**
 * Bottom sheet base that wraps its context and injects an AwardYearDialogFragment at most once on
 * attach.
 */
public abstract class AwardHiltBottomSheetFragment extends BottomSheetDialogFragment implements nc.c_2 {
  public ContextWrapper contextWrapper;

  /**
   * Taken from the host context when the wrapper is first built. getContext uses it to tell a
   * detached fragment from an attached one.
   */
  public boolean contextInitialized;

  public volatile g_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void initContext() {
    // The wrapper is built once. Later attaches reuse it, and onAttach(Activity) checks that the
    // activity matches.
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      contextInitialized = hc.a_2.a(super.getContext());
    }
  }

  public final g_2 getComponentManager() {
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

  public void injectFragment() {
    if (!injected) {
      injected = true;
      ((AwardBottomSheetInjector) q()).injectAwardBottomSheet((AwardYearDialogFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, null is returned rather than a wrapper around a null context. Once
    // contextInitialized is true, the wrapper keeps being returned even if the host context goes
    // null.
    if (super.getContext() == null && !contextInitialized) {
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
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater, so the superclass inflater is left unchanged.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  /** Returns the generated component of this fragment. */
  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A first attach has no wrapper yet and always passes. A later one must bring the same
    // activity that g_2.d gives for the existing wrapper.
    d_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // Both onAttach overloads may run for one attach. The guards in initContext and injectFragment
    // make the second run a no-op.
    injectFragment();
  }
}
