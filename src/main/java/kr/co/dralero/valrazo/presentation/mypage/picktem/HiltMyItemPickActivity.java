/*
 * Lets MyItemPickActivity be injected through a lazily built ActivityComponentManager. Registering
 * the context-available listener in the constructor makes inject() run once a context exists; it
 * casts the generated component to MyItemPickActivityInjector and injects this activity one time
 * only. onCreate then obtains the SavedStateHandleHolder for view model state, which onDestroy
 * clears after super.onDestroy. The default view model factory is replaced by Hilt's activity
 * factory wrapping the superclass one.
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

// Hilt base that injects MyItemPickActivity once its context is available.
public abstract class HiltMyItemPickActivity extends ToolbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on demand by getComponentManager; volatile so a manager built under the lock is seen
   * complete by other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder lifecycleHolder;

  public boolean injected = false;

  public HiltMyItemPickActivity() {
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
   * Lock-free read once set; the recheck under componentLock keeps racing threads from building
   * two managers.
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
   * Flag set first, so any later call, including one after a failed cast, skips injection.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MyItemPickActivityInjector) generatedComponent()).inject(UnsafeCasts.<MyItemPickActivity>unsafeCast(this));
    }
  }

  private void injectOnCreate() {
    // Skipped unless the application is GeneratedComponentManager, leaving lifecycleHolder null for onDestroy to
    // ignore.
    if (getApplication() instanceof GeneratedComponentManager) {
      lifecycleHolder = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default creation extras; a valid one keeps what it
      // already has.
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
    // Superclass creation completes before injectOnCreate reads the application and fetches the
    // holder.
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
