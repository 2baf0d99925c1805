/*
 * Base bottom-sheet dialog fragment that builds a ContextWrapper on attach and then injects itself
 * as a SearchFilterBottomSheetFragment. Both onAttach overloads create the wrapper and call
 * inject(), and the injected flag keeps injection to one pass. getContext returns the stored
 * wrapper. getComponentManager creates the lc.g_2 manager once under componentManagerLock for q()
 * and inject().
 */
package kr.co.dralero.valrazo.presentation.search.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class SearchFilterBottomSheetHiltFragment
    extends BottomSheetDialogFragment
    implements nc.c_2 {

  public volatile lc.g_2 componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null; while disableGetContextFix is false, callers get
    // null instead of the wrapper left from the previous attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = lc.g_2.b(super.getContext(), this);
      disableGetContextFix = hc.a_2.a(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kc.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) also invokes the deprecated onAttach(Activity) when an activity is
    // the host, so both overrides run; injected stops the second injection.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initContextWrapper, so the condition covers the prior attach: it holds when
    // no wrapper exists yet or when lc.g_2.d of it is this activity.
    final ContextWrapper wrapper = contextWrapper;
    nc.d_2.d(
        wrapper == null || lc.g_2.d(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    initContextWrapper();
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

  public final lc.g_2 getComponentManager() {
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

  /**
   * The flag is set first. The object q() returns is cast to SearchOrderBottomSheetInjectable,
   * while this object is cast to SearchFilterBottomSheetFragment; either cast throws if the types
   * don't match.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((SearchOrderBottomSheetInjectable) q())
          .injectSearchFilterBottomSheetFragment((SearchFilterBottomSheetFragment) nc.e_2.a(this));
    }
  }
}
