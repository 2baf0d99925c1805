/*
 * Lets CompatibilityResultActivity receive its dependencies from a lazily created
 * ActivityComponentManager. The constructor registers a context-available listener that calls
 * inject(), which casts the generated component to CompatibilityResultActivityInjector and injects
 * this activity once. After super.onCreate, injectOnCreate takes the manager's
 * SavedStateHandleHolder, and onDestroy clears it. View models come from Hilt's activity factory,
 * which is handed the superclass factory.
 */
package kr.co.dralero.valrazo.presentation.mypage.picktem;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity.ToolbarActivity;

// Hilt base that injects CompatibilityResultActivity once its context is available.
public abstract class HiltCompatibilityResultActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until the first getComponentManager call; volatile so the double-checked locking there
   * publishes the built manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder lifecycleHolder;

  public boolean injected = false;

  public HiltCompatibilityResultActivity() {
    registerContextListener();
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
   * The second null check inside the lock stops two threads that both saw null from each creating
   * a manager.
   */
  public final ActivityComponentManager getComponentManager() {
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
    return new ActivityComponentManager(this);
  }

  /**
   * The flag is set before the cast and call, so a repeat call, or a retry after an exception,
   * does not inject again.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CompatibilityResultActivityInjector) generatedComponent()).inject(UnsafeCasts.<CompatibilityResultActivity>unsafeCast(this));
    }
  }

  private void injectOnCreate() {
    // Only when the application is GeneratedComponentManager; otherwise lifecycleHolder stays null and onDestroy
    // skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, so a holder that already
      // has them is left as is.
      if (lifecycleHolder.isInvalid()) {
        lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // injectOnCreate runs after super.onCreate so the activity is created before the holder is
    // fetched and given extras.
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (lifecycleHolder != null) {
      lifecycleHolder.clear();
    }
  }
}
