/*
 * Injects EventPigmentReviewWriteActivity's fields through Hilt. A context-available listener set
 * up in the constructor calls inject, which casts the lazily made activity component to
 * EventPigmentReviewWriteActivityInjector and hands it this activity once. onCreate then takes the
 * component manager's SavedStateHandleHolder and gives it the view-model creation extras while it
 * is invalid; onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

// Hilt base (written here, on Hilt's real classes) that injects EventPigmentReviewWriteActivity once its context is available.
public abstract class HiltEventPigmentReviewWriteActivity extends kr.co.dralero.valrazo.presentation.activity.BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile because componentManager reads it outside the lock; it stays null until that method
   * first runs.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder lifecycleHolder;

  public boolean injected = false;

  public HiltEventPigmentReviewWriteActivity() {
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The outer null check skips the lock on every call after the first; the inner one stops a
   * thread that waited on the lock from replacing a manager another thread just built.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void inject() {
    // The flag is set first, so a repeated context callback does not inject the fields twice.
    if (!injected) {
      injected = true;
      ((EventPigmentReviewWriteActivityInjector) generatedComponent()).inject((EventPigmentReviewWriteActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void injectOnCreate() {
    // Runs only for a GeneratedComponentManager application; otherwise lifecycleHolder stays null and onDestroy
    // ignores it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      lifecycleHolder = componentManager().getSavedStateHandleHolder();
      if (lifecycleHolder.isInvalid()) {
        lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, so this activity's view models can be
    // created with injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    // The holder is cleared after the superclass's destroy steps have run.
    super.onDestroy();
    if (lifecycleHolder != null) {
      lifecycleHolder.clear();
    }
  }
}
