package kr.co.dralero.valrazo.presentation.review.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedApplicationHook;
import components.GeneratedComponentHolder;
import components.UnsafeCasts;

import contextaware.ContextAvailableListener;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

import managers.ActivityComponentImpl;
import managers.ActivityComponentManager;

import viewmodels.FragmentViewModelFactories;

public abstract class BaseReviewWriteActivity extends BaseActivity
  implements GeneratedComponentHolder {
  public BaseReviewWriteActivity() {
    // Registered in the constructor so the listener exists before any context is delivered;
    // inject() then runs on delivery.
    setupContextListener();
  }

  private void setupContextListener()
  {
    addOnContextAvailableListener(new ContextAvailableListener()
    {
      @Override
      public void onContextAvailable(Context context)
      {
        BaseReviewWriteActivity.this.inject();
      }
    });
  }

  public ActivityComponentManager componentHandle;
  private void initSavedStateHandles() {
    // Without GeneratedApplicationHook, componentHandle stays null and onDestroy skips release.
    if (getApplication() instanceof GeneratedApplicationHook) {
      componentHandle = getComponentManager().getActivityComponentManager();
      if (componentHandle.isRequired()) {
        componentHandle.initialize(getDefaultViewModelCreationExtras());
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
      componentHandle.release();
    }
  }

  /**
   * volatile is needed by the double-checked lock below; without it another thread could see a
   * partly built manager.
   */
  public volatile ActivityComponentImpl componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates the component manager for this activity.
   */
  public ActivityComponentImpl createComponentManager() {
    return new ActivityComponentImpl(this);
  }

  // Created lazily with double-checked locking.
  public final ActivityComponentImpl getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so racing threads create only one manager.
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
      // Flag is set before injecting, so a nested inject() does nothing; the cast throws
      // ClassCastException unless the component implements ReviewWriteInjector.
      injected = true;
      ((ReviewWriteInjector) generatedComponent()).injectReviewWrite((ReviewWriteActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return FragmentViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
