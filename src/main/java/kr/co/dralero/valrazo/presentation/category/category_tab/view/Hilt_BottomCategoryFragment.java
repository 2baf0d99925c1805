/*
 * Base class that wires dependency injection into BottomCategoryFragment. Both onAttach overloads
 * build a context wrapper through FragmentComponentManager and then call inject(). inject() casts
 * the lazily created component to BottomCategoryFragmentComponent and passes the fragment in once.
 * getContext() and onGetLayoutInflater() hand out the wrapped context instead of the host's, so
 * callers and inflated views see the component-aware context.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view;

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

public abstract class Hilt_BottomCategoryFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * Defaults to false, so before the first attach getContext() returns null while the host context
   * is null.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void initComponentContext() {
    // Built only on the first call; later attaches reuse the wrapper, and onAttach(Activity)
    // checks that it belongs to the same activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked check is the fast path; the check repeated under the lock keeps racing threads
    // from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BottomCategoryFragmentComponent) generatedComponent()).injectBottomCategoryFragment(UnsafeCasts.<BottomCategoryFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once the host context is gone, such as after detach, this returns null. When the flag
    // disables the fix, initComponentContext runs instead and any wrapper already built is
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before inject() so that it exists when injection runs; the injected
    // flag turns the second onAttach path into a no-op.
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Reattaching to an activity other than the one the existing wrapper belongs to fails this
    // state check with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the context from FragmentComponentManager.createContextWrapper instead of
    // the inflater's own context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
