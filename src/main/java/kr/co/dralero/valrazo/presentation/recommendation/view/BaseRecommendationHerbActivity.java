/*
 * Base activity that injects a RecommendationHerbActivity from a dependency component and looks
 * after that component's saved-state holder. The constructor registers a context listener that
 * calls inject, which casts generatedComponent() to RecommendationHerbInjector and passes this
 * activity in; the injected flag limits this to one run. getComponentManager builds a single
 * ActivityComponentManager on first use, and onCreate uses it to fetch and prime a
 * SavedStateHandleHolder that onDestroy clears. The default view-model factory is wrapped through
 * DefaultViewModelFactories rather than replaced.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseRecommendationHerbActivity extends BaseActivity
  implements GeneratedComponentManagerHolder {
  public BaseRecommendationHerbActivity() {
    // Registered in the constructor so the listener exists before the activity gets a context;
    // injection then happens inside super.onCreate, ahead of initSavedStateHandles.
    setupContextListener();
  }

  private void setupContextListener()
  {
    addOnContextAvailableListener(new OnContextAvailableListener()
    {
      @Override
      public void onContextAvailable(Context context)
      {
        BaseRecommendationHerbActivity.this.inject();
      }
    });
  }

  public SavedStateHandleHolder componentHandle;
  private void initSavedStateHandles() {
    // Without GeneratedComponentManager, componentHandle stays null and onDestroy skips release.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Going through getComponentManager creates the manager here if inject has not already done
      // so.
      componentHandle = getComponentManager().getSavedStateHandleHolder();
      if (componentHandle.isInvalid()) {
        componentHandle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandles();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (componentHandle != null) {
      componentHandle.clear();
    }
  }

  /**
   * volatile so a thread that skips the lock still sees a fully assigned manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final ActivityComponentManager componentManager() {
    // Interface method; returns the same lazily created instance as getComponentManager.
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates the component manager for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Created lazily with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so two racing callers cannot both build a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public boolean injected = false;
  // Injects the activity's fields only once.
  public void inject() {
    if (!injected) {
      // Set before the injector call, so a re-entrant call returns early and a failed injection is
      // never retried; the component must implement RecommendationHerbInjector or the cast throws
      // ClassCastException.
      injected = true;
      ((RecommendationHerbInjector) generatedComponent()).injectRecommendationHerbActivity(UnsafeCasts.<RecommendationHerbActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
