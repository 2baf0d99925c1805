/*
 * Connects an activity to Dagger Hilt. The constructor registers a listener that, once a context
 * is available, injects members once through PhotoEditActivity_GeneratedInjector from a lazily
 * built ActivityComponentManager's component. onCreate fetches a SavedStateHandleHolder from that
 * manager, onDestroy clears it, and view models are created through DefaultViewModelFactories.
 */
package kr.co.dralero.valrazo.presentation.gallery.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_PhotoEditActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Assigned in onCreate; it stays null if the application is not a GeneratedComponentManager.
   */
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_PhotoEditActivity() {
    super();
    // The constructor has no context yet, so it only registers a listener, and inject runs from
    // the context-available callback.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void _initSavedStateHandlesInternal() {
    // Only when the application is a GeneratedComponentManager. Otherwise the holder stays null and onDestroy skips
    // it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Default creation extras are applied only when the holder reports itself invalid; a valid
      // holder is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked locking ensures that only a caller finding the field null creates the manager,
   * while the volatile field lets callers that skip the lock see it fully built.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  // Member injection runs only once per instance.
  public void inject() {
    // Setting the flag before resolving the component makes any repeated callback a no-op, and a
    // failed injection is not retried.
    if (!injected) {
      injected = true;
      ((PhotoEditActivity_GeneratedInjector) generatedComponent()).injectPhotoEditActivity((PhotoEditActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Passes the superclass's default factory to DefaultViewModelFactories, which supplies this
    // activity's view model factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The superclass's onCreate finishes before the holder is fetched from the component manager.
    super.onCreate(savedInstanceState);
    _initSavedStateHandlesInternal();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
