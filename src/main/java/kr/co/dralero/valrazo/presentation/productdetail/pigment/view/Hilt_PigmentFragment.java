/*
 * Hilt injection base for PigmentFragment: each onAttach overload wraps the base context once via
 * injectIfNeeded and then calls inject(), which casts the lazily built FragmentComponentManager's
 * component to PigmentFragmentInjector. getContext returns the stored componentContext,
 * onGetLayoutInflater clones the inflater into its own wrapper, and view models are built by
 * Hilt's fragment factory, handed the superclass factory.
 */
package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_PigmentFragment extends base.BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * The wrapper from the first attach or getContext call; onAttach(Activity) compares its activity
   * with the new one.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Builds componentContext and reads the flag only while componentContext is null, so later calls
   * keep the first pair.
   */
  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking on the volatile field yields a single manager even when calls race.
   */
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Setting the flag first lets both onAttach overloads call inject() while injecting once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PigmentFragmentInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.<PigmentFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null when detached with the flag off; with the flag on, the wrapper kept from an earlier
    // attach is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // No wrapper yet, or a wrapper on this same activity, passes; attaching to another activity
    // fails the check.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }
}
