/*
 * Connects a fragment to Dagger Hilt. Either onAttach overload wraps the host context in a
 * component-aware ContextWrapper and then injects members once through
 * FirstPurchaseDealGoodsDetailEntranceFragment_GeneratedInjector, using a component from a lazily
 * created FragmentComponentManager. getContext and the layout inflater hand out that wrapper, and
 * view model creation goes through DefaultViewModelFactories.
 */
package kr.co.dralero.valrazo.presentation.firstpurchasedeal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

public abstract class Hilt_FirstPurchaseDealGoodsDetailEntranceFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built once from the host context during the first attach and reused afterwards; null before
   * then.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built. While it is false, getContext returns
   * null whenever the fragment has no host context.
   */
  public boolean disableGetContextFix;

  /**
   * Created lazily under componentManagerLock. It is volatile so that a thread skipping the lock
   * sees a fully published reference.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Uses double-checked locking. The unlocked check avoids locking once the manager exists, and
   * the check inside the lock stops two threads from both creating one.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  // Member injection runs only once per instance.
  public void inject() {
    // The flag is set before the component call, so the second onAttach overload, which also calls
    // inject, does nothing. If the call throws, the flag stays true and injection is not retried.
    if (!injected) {
      injected = true;
      ((FirstPurchaseDealGoodsDetailEntranceFragment_GeneratedInjector) generatedComponent()).injectEntranceFragment((FirstPurchaseDealGoodsDetailEntranceFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, disableGetContextFix is still false, so this returns null. After
    // detach it also returns null, unless the flag read at attach disabled the fix; in that case
    // the wrapper built earlier is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Passes the superclass's default factory to DefaultViewModelFactories, which returns the
    // factory used for this fragment's view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is set when the wrapper is built, and
    // the wrapper exists before inject resolves the component.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component-aware wrapper, so views inflated for this fragment
    // get a context tied to its component.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when an existing wrapper belongs to a different activity, such as a retained instance
    // reattached elsewhere. A first attach (null wrapper) or a reattach to the same activity
    // passes.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
