/*
 * Hilt base for a BaseFragment that inject() treats as a BottomMyPageFragment. Each onAttach
 * overload builds componentContext, a FragmentComponentManager wrapper around the host context,
 * then calls inject(), which gets the component from a lazily created manager and fills the
 * members once. getContext() hands out that wrapper, and onGetLayoutInflater clones the inflater
 * around a fresh one. componentManager() creates the manager at most once under componentLock.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BottomMyPageFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper componentContext;

  /**
   * Taken from the host context when componentContext is built; when true, getContext() keeps
   * returning the wrapper after super.getContext() turns null.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public final Object componentLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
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
   * Casts generatedComponent() to BottomMyPageFragment_GeneratedInjector. The flag is set first, so
   * injection happens at most once, even if it throws.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BottomMyPageFragment_GeneratedInjector) generatedComponent())
          .inject(UnsafeCasts.<BottomMyPageFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and the flag is still false, so null comes back.
    // After detach with the flag true, the check fails, initialization is skipped since the
    // wrapper exists, and the old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so a first attach passes with componentContext still null; later calls
    // keep the existing wrapper.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If both overloads run for one attach, the second finds the wrapper built and injected set,
    // and does nothing new.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated here get the context createContextWrapper returns.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
