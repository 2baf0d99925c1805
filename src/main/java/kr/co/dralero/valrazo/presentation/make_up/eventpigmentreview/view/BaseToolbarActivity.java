/*
 * inject is reached through the listener the constructor registers and asks componentManager for
 * the component; componentManager builds the ActivityComponentManager once and then reuses it. The
 * cast targets are EventPigmentReviewActivityInjector and EventPigmentReviewActivity, so a
 * subclass other than EventPigmentReviewActivity fails at the cast. The saved-state holder fetched
 * in onCreate lives until onDestroy clears it.
 */
package kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

// Hilt base (written here, on Hilt's real classes) that injects EventPigmentReviewActivity (the colour review event's page) once its context is available.
public abstract class BaseToolbarActivity extends kr.co.dralero.valrazo.presentation.activity.BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder lifecycleHolder;

  public boolean injected = false;

  public BaseToolbarActivity() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Double-checked: the second null test, under componentLock, keeps a racing thread from
          // replacing a manager another thread has just made.
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Flag first, so re-entry or a second callback does not inject twice, and a thrown injection
      // is not retried.
      injected = true;
      ((EventPigmentReviewActivityInjector) generatedComponent()).inject((EventPigmentReviewActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      lifecycleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are given only when the holder reports itself invalid; a valid holder is left as it
      // is.
      if (lifecycleHolder.isInvalid()) {
        lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (lifecycleHolder != null) {
      lifecycleHolder.clear();
    }
  }
}
