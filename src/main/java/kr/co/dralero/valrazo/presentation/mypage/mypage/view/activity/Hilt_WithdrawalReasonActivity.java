/*
 * Hilt base for a ToolbarActivity subclass that inject() treats as a WithdrawalReasonActivity.
 * Construction registers a context listener; when it fires, inject() reads the generated component
 * through getComponentManager() and fills the members once. onCreate, after the superclass runs,
 * takes the manager's SavedStateHandleHolder and supplies creation extras if it is invalid, and
 * onDestroy clears it if one was stored. One ActivityComponentManager, created lazily under
 * componentLock, backs injection, componentManager(), generatedComponent() and the holder.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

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


public abstract class Hilt_WithdrawalReasonActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set true before the injector call; once true, inject() does nothing, even after the injector
   * has thrown.
   */
  public boolean injected = false;

  /**
   * Casts generatedComponent() to WithdrawalReasonActivityInjector; any other type makes this throw
   * ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((WithdrawalReasonActivityInjector) generatedComponent())
          .injectWithdrawalReasonActivity(
              UnsafeCasts.<WithdrawalReasonActivity>unsafeCast(this));
    }
  }

  public Hilt_WithdrawalReasonActivity() {
    super();
    registerContextListener();
  }

  // Runs member injection as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // Without an GeneratedComponentManager application the holder stays null, which onDestroy allows for.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Builds the manager here if injection has not already done so.
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // A valid holder keeps its extras; only an invalid one is given
      // getDefaultViewModelCreationExtras().
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
      return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
  }

  /**
   * Public and not final, so a subclass can supply a different manager; getComponentManager calls
   * it at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer check avoids the lock after creation, and the inner one
    // stops two racing threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
