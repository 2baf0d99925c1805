/*
 * Activity base that injects itself as ProductRequestHistoryActivity once, from a
 * context-available listener added in its constructor. getComponentManager lazily builds one
 * ActivityComponentManager that generatedComponent(), componentManager() and initInjection share.
 * After super.onCreate the SavedStateHandleHolder is fetched and kept for onDestroy to clear; the
 * ViewModel factory wraps the superclass default.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_ProductRequestHistoryActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so getComponentManager can test it without the lock and still see a fully built
   * manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_ProductRequestHistoryActivity() {
    // Adding the listener at construction means inject runs as soon as the context becomes
    // available.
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
   * Nothing is set up unless the application implements GeneratedComponentManager, which leaves the field null for
   * the check in onDestroy.
   */
  private void initInjection() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      // setExtras is called only when the holder reports invalid.
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking keeps creation to one manager even when first calls race.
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
    // injectionDone limits this to one run. generatedComponent() must return a
    // ProductRequestHistoryActivityInjector for the cast.
    if (!injectionDone) {
      // Set before the injector call; if that call throws, the flag stays true.
      injectionDone = true;
      ((ProductRequestHistoryActivityInjector) generatedComponent()).inject((ProductRequestHistoryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Shares the single instance from getComponentManager.
    return getComponentManager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Invoked once super.onCreate has returned.
    initInjection();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared only after super.onDestroy returns.
    if (retainedComponentManager != null) {
      retainedComponentManager.clear();
    }
  }
}
