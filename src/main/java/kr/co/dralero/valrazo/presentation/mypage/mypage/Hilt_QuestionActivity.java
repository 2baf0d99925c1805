/*
 * Activity base that, through a context-available listener registered in its constructor, injects
 * the instance as QuestionActivity once. A lazily created ActivityComponentManager backs
 * generatedComponent(), componentManager() and initInjection, so all three use one instance.
 * onCreate obtains the SavedStateHandleHolder after the superclass runs, onDestroy clears it when
 * set, and view models come from a factory wrapping the superclass default.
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

public abstract class Hilt_QuestionActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked check in getComponentManager sees a fully assigned value.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_QuestionActivity() {
    // Registration at construction puts the listener in place before the context exists.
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
   * Runs only for applications implementing GeneratedComponentManager; otherwise retainedComponentManager remains
   * null.
   */
  private void initInjection() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Only a holder reporting invalid is given the default creation extras.
      if (retainedComponentManager.isInvalid()) {
        retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The lock plus the second null check prevent two managers when first calls race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    // Only getComponentManager calls this, while holding componentLock.
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // Injects only once. The cast needs generatedComponent() to return a QuestionActivityInjector.
    if (!injectionDone) {
      // The flag is set before the injector call, so later calls skip even if that call threw.
      injectionDone = true;
      ((QuestionActivityInjector) generatedComponent()).inject(UnsafeCasts.<QuestionActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
      // Same instance that getComponentManager returns.
      return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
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
