/*
 * Hilt base class for UserOptionSelectActivity. Control flows from the constructor's
 * context-available listener into injectActivity, which asks generatedComponent() for the
 * component, casts it to UserOptionSelectActivityInjector and injects this activity, and the
 * injected flag limits this to one time. The same lazily created manager supplies the saved-state
 * holder in onCreate, which onDestroy later clears.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class HiltUserOptionSelectActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Guards creation of componentManager, and it is final so every thread locks the same object.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHolder;

  public HiltUserOptionSelectActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltUserOptionSelectActivity.this.injectActivity();
      }
    });
  }

  private void initSavedStateHolder() {
    // If the application holds no component manager, savedStateHolder stays null and onDestroy skips it.
    if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager)) {
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHolder.isInvalid()) {
        // Only an invalid holder is given extras, read from getDefaultViewModelCreationExtras
        // after super.onCreate has run.
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Example: two threads that call this before creation both pass the first check. The second to
   * enter the lock sees the manager already set and returns it, so createComponentManager runs
   * once.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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
   * Creates the component manager. This can be overridden to return a different manager.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((UserOptionSelectActivityInjector) generatedComponent()).injectUserOptionSelectActivity((UserOptionSelectActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this activity and the superclass factory to Hilt, which chooses between its own
    // view-model factory and that delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHolder != null){
      savedStateHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
