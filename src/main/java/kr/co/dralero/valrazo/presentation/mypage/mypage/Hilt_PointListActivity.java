/*
 * Activity base whose constructor adds a context-available listener that injects the instance as
 * PointListActivity, once. One lazily created ActivityComponentManager backs generatedComponent(),
 * componentManager() and initInjection. onCreate fetches the SavedStateHandleHolder after the
 * superclass has run, onDestroy clears it, and the ViewModel factory wraps the superclass default.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_PointListActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread reading it outside the lock in getComponentManager sees a fully published
   * manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_PointListActivity() {
    // Registered during construction, so inject runs when the context becomes available.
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
   * Requires the application to implement GeneratedComponentManager; if it does not, the retained manager stays null
   * and onDestroy skips the release.
   */
  private void initInjection() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      // isInvalid gates the setExtras call, so a valid holder is left untouched.
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The outer check avoids locking after the first creation; the inner check keeps racing
    // threads from creating two managers.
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
    // One injection per instance. generatedComponent() must return a PointListActivityInjector, or
    // the cast fails.
    if (!injectionDone) {
      // Marked done before the injector call, so a call that throws is not retried by later inject
      // calls.
      injectionDone = true;
      ((PointListActivityInjector) generatedComponent()).inject((PointListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Returns the instance from getComponentManager, never a second one.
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
