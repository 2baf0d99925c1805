/*
 * componentManager() lazily builds a single ActivityComponentManager, and both
 * generatedComponent() and inject() go through it. inject() runs from the context-available
 * listener that the constructor registers. The injected flag limits it to one pass. onCreate takes
 * the manager's saved-state holder only when the Application is a GeneratedComponentManager, and
 * onDestroy clears the holder if it was taken.
 */
package kr.co.dralero.valrazo.presentation.dealevent.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for DealEventActivity, written as the other activities' Hilt bases are: injects it once
 * when its context becomes available (through DealEventActivityComponent), gives its view models
 * the component's factory, and holds the saved-state holder from onCreate to onDestroy.
 */
public abstract class Hilt_DealEventActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile, so the double-checked lock in componentManager() publishes a fully built manager to
   * threads that skip the lock.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second context callback does not inject again.
   */
  public boolean injected = false;

  public Hilt_DealEventActivity() {
    super();
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock, so two racing threads build only one manager.
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DealEventActivityComponent) generatedComponent()).injectDealEventActivity((DealEventActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is built around the default factory from super.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports invalid, so a valid holder keeps what it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a GeneratedComponentManager, because onCreate then skips
    // the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
