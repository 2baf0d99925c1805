/*
 * Gives the fragment Hilt's component. getComponentManager builds the manager lazily, and both
 * componentManager() and generatedComponent() read it from there. Each attach callback first makes
 * contextWrapper through initContext, then calls inject, which hands this fragment to the
 * component's injector once. getContext and onGetLayoutInflater return wrappers in place of the
 * host's own context, so lookups made from the fragment reach the same component.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for GoodsPriceInfoFragment (an @AndroidEntryPoint fragment): what Hilt's Gradle plugin puts
 * under it. It wraps the context and injects the fields from the attach callbacks, before the
 * fragment's own code reads them.
 */
public abstract class Hilt_GoodsPriceInfoFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Made only once: initContext skips when it is already set, so a later attach keeps the first
   * host's wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * Despite its name, this holds whether the get-context fix is disabled. When true, getContext
   * keeps returning the wrapper after the host's context is gone.
   */
  public boolean injected;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so two threads that both saw null still create one
        // manager.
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
   * Runs once per instance because of injectionDone. The cast requires generatedComponent() to return a
   * GoodsPriceInfoFragmentInjector.
   */
  public void inject() {
    if (!injectionDone) {
      // Set before the injector runs, so a reentrant or second call returns at once.
      injectionDone = true;
      ((GoodsPriceInfoFragmentInjector) generatedComponent()).inject(UnsafeCasts.<GoodsPriceInfoFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // injected stays false until initContext first runs, so a fragment that was never attached
    // returns null here, like a plain fragment.
    if (super.getContext() == null && !injected) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // onAttach(Activity) repeats both steps. The null check in initContext and injectionDone make
    // that repeat do nothing.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = contextWrapper;
    // Attaching to the same activity again passes. A different one fails, because the kept wrapper
    // still points at the first activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
