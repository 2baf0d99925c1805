/*
 * Abstract base activity that connects Hilt injection to AwardProductListActivity. A
 * context-available listener, registered in the constructor, triggers injectActivity.
 * injectActivity takes the component from a lazily built ActivityComponentManager and fills the
 * subclass's fields. onCreate then pulls the same manager's SavedStateHandleHolder into
 * componentManager, and onDestroy clears that holder.
 */
package kr.co.dralero.valrazo.presentation.award.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import kr.co.dralero.valrazo.presentation.activity.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class AwardProductListHiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public SavedStateHandleHolder componentManager;

  /**
   * Volatile so the double-checked read in componentManager() sees a fully built manager created
   * on another thread.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity so fields are filled at most once per instance.
   */
  public boolean injected = false;

  public AwardProductListHiltActivity() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void setupComponent() {
    // When the application is not a GeneratedComponentManager, componentManager stays null and onDestroy skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
        // componentManager() returns the manager injection already used, or creates it if none
        // exists yet.
        componentManager = componentManager().getSavedStateHandleHolder();
        // An invalid holder receives this activity's default ViewModel creation extras.
        if (componentManager.isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }
  }

  /** Returns the component manager, creating it on first use. */
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /** Creates the component manager returned by {@link #componentManager()}. */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Sets injected first, then casts the component to AwardProductListActivityInjector and passes
   * this instance as an AwardProductListActivity. The runtime object must be that type.
   */
  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((AwardProductListActivityInjector) generatedComponent()).injectAwardProductListActivity((AwardProductListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (componentManager != null) {
        componentManager.clear();
    }
  }

  /** Returns the generated component of this activity. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
