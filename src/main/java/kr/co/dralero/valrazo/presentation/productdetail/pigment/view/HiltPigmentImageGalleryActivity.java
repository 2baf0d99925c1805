/*
 * Injects PigmentImageGalleryActivity from a lazily created ActivityComponentManager. A
 * context-available listener registered by the constructor calls inject(), which casts the
 * generated component to PigmentImageGalleryActivityInjector and injects once. onCreate then
 * fetches the manager's SavedStateHandleHolder, giving it default extras when invalid, and
 * onDestroy clears it; Hilt's activity factory wraps the superclass view model factory.
 */
package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

// Hilt base that injects PigmentImageGalleryActivity once its context is available.
public abstract class HiltPigmentImageGalleryActivity extends kr.co.dralero.valrazo.presentation.activity.BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs; volatile so the locked creation is published fully
   * to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder lifecycleHolder;

  public boolean injected = false;

  public HiltPigmentImageGalleryActivity() {
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Checked twice, outside and inside the lock, so at most one manager is created per activity.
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

  /**
   * Marked injected before the call, so repeated context callbacks, or a retry after a failed
   * cast, inject nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PigmentImageGalleryActivityInjector) generatedComponent()).inject((PigmentImageGalleryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void injectOnCreate() {
    // Only for a GeneratedComponentManager application; otherwise lifecycleHolder stays null and onDestroy skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      lifecycleHolder = componentManager().getSavedStateHandleHolder();
      // Default creation extras go only to a holder that reports invalid.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The holder is requested only after the superclass has finished creating the activity.
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (lifecycleHolder != null) {
      lifecycleHolder.clear();
    }
  }
}
