/*
 * Activity base that injects itself as FAQActivity once, from a context-available listener added
 * in the constructor. A single ActivityComponentManager is created lazily and serves
 * generatedComponent(), componentManager() and initInjection. onCreate fetches the
 * SavedStateHandleHolder and onDestroy clears it. ViewModels come from a factory wrapped around
 * the superclass default.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_FaqActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so getComponentManager's unlocked null check sees a fully assigned manager from
   * another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_FaqActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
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
   * The body is skipped unless the application implements GeneratedComponentManager; retainedComponentManager then
   * stays null, and onDestroy checks for that.
   */
  private void initInjection() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Creation extras are handed over only when the holder reports itself invalid.
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock keeps two racing threads from each creating a
      // manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // A single injection per instance. The cast requires generatedComponent() to return a FaqActivityInjector.
    if (!injectionDone) {
      injectionDone = true;
      ((FaqActivityInjector) generatedComponent()).inject(UnsafeCasts.<FAQActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
      // Delegates to getComponentManager, so both accessors return one shared instance.
      return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate returns, reusing the lazily created manager if one already exists.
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
