/*
 * Activity base that injects itself as MyNewsActivity once, triggered by a context-available
 * listener added in its constructor. Here componentManager() is itself the lazy, lock-guarded
 * accessor that generatedComponent() and initInjection both use, so one ActivityComponentManager
 * serves the instance. onCreate obtains the SavedStateHandleHolder after super.onCreate, and
 * onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyNewsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked creation in componentManager().
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_MyNewsActivity() {
    // Registering during construction means inject runs when the context becomes available.
    registerInjectListener();
  }

  public SavedStateHandleHolder retainedComponentManager;

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Only applications implementing GeneratedComponentManager get a retained manager; otherwise the field stays null,
   * and onDestroy handles that.
   */
  private void initInjection() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentManager = componentManager().getSavedStateHandleHolder();
      // Default creation extras are passed in only when the holder is invalid.
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once set, the inner one stops
    // duplicate creation.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called only from componentManager() while the lock is held; a subclass override changes which
   * manager is used.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // Injects at most once. generatedComponent() must return a MyNewsActivityInjector, or the cast fails.
    if (!injectionDone) {
      injectionDone = true;
      ((MyNewsActivityInjector) generatedComponent()).inject(UnsafeCasts.<MyNewsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory rather than replacing it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
