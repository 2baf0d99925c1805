/*
 * Activity base that injects itself as MyWrittenReviewActivity once, when a context-available
 * listener added in the constructor fires. getComponentManager lazily creates one
 * ActivityComponentManager, which generatedComponent(), componentManager() and initInjection
 * share. After super.onCreate it obtains the SavedStateHandleHolder, and onDestroy clears it;
 * ViewModels are built through a factory wrapped around the superclass default.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_MyWrittenReviewActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free null check in getComponentManager sees a complete reference.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_MyWrittenReviewActivity() {
    // Registering here ensures the listener exists before the context is available.
    registerInjectListener();
  }

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedComponentManager;

  private void registerInjectListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * When the application is not a GeneratedComponentManager, nothing is set up and retainedComponentManager stays
   * null for onDestroy to check.
   */
  private void initInjection() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default view model creation extras.
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Checked again inside the lock so concurrent first calls create just one manager.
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
    // Overridable factory method; getComponentManager calls it while holding componentLock.
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void inject() {
    // injectionDone limits this to one run. The cast needs generatedComponent() to return a
    // MyWrittenReviewActivityInjector.
    if (!injectionDone) {
      // The flag is set before the injector call, so an exception from that call leaves injection
      // marked done.
      injectionDone = true;
      ((MyWrittenReviewActivityInjector) generatedComponent()).inject((MyWrittenReviewActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Same lazily created instance as getComponentManager.
    return getComponentManager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initInjection();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }
}
