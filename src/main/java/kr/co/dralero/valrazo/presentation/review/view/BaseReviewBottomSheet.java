/*
 * Base bottom-sheet fragment that gives ReviewBottomSheet a wrapped component context and injects
 * it once on attach. Both onAttach overloads build componentContext from the fragment's real
 * context through ComponentManager, record the context-fix flag, then call inject, which casts the
 * lazily built component to ReviewBottomSheetComponent. getContext and onGetLayoutInflater hand
 * out that wrapped context in place of the host's. The view-model factory is the superclass
 * default wrapped by FragmentViewModelFactories.
 */
package kr.co.dralero.valrazo.presentation.review.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import components.GeneratedComponentHolder;
import components.Preconditions;
import components.UnsafeCasts;

import flags.ContextUtils;

import managers.ComponentManager;

import viewmodels.FragmentViewModelFactories;

public abstract class BaseReviewBottomSheet extends BottomSheetDialogFragment
  implements GeneratedComponentHolder {
  /**
   * Built once on first need and kept afterwards; nothing in this class resets it.
   */
  public ContextWrapper componentContext;

  /**
   * Read from ContextUtils when componentContext is first built; false until then.
   */
  public boolean contextFixEnabled;

  @Override
  public Context getContext() {
    // With the flag on and no attached context this returns null; otherwise it returns
    // componentContext, creating it if needed.
    if (super.getContext() == null && contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the context ComponentManager creates for this fragment rather than the
    // plain host context.
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Both overloads make these two calls; initComponentContext and inject are each guarded, so
    // when both run the second pass does nothing.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A fragment reattached to a different activity fails here, since componentContext still
    // points at the first one.
    Preconditions.checkState(
        componentContext == null || ComponentManager.getActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = ComponentManager.createComponentContext(super.getContext(), this);
      // The flag is taken from the same attached context used for the wrapper, once.
      contextFixEnabled = ContextUtils.isContextFixEnabled(super.getContext());
    }
  }

  /**
   * volatile so the double-checked read outside the lock sees a fully built manager.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * @return the fragment component manager
   */
  public final ComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under componentLock so racing callers cannot both create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This can be overridden to return a different {@link
   * ComponentManager}.
   */
  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  public boolean injected = false;

  /**
   * Injects the fragment when it is attached, only once.
   */
  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeat attach does not inject again and a failed injection is
      // not retried.
      injected = true;
      ((ReviewBottomSheetComponent) generatedComponent()).injectReviewBottomSheet(
          (ReviewBottomSheet) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return FragmentViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
