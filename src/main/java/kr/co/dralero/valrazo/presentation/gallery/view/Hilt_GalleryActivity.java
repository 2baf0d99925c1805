/*
 * Connects an activity to Dagger Hilt. The constructor registers a context-available listener that
 * injects members once through GalleryActivity_GeneratedInjector, using a component from a lazily
 * built ActivityComponentManager. onCreate fetches a SavedStateHandleHolder from that manager,
 * onDestroy clears it, and view models are created through DefaultViewModelFactories.
 */
package kr.co.dralero.valrazo.presentation.gallery.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_GalleryActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stays null until onCreate sets it, and remains null when the application is not a
   * GeneratedComponentManager.
   */
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_GalleryActivity() {
    super();
    // Only registers a listener here, because the activity has no context while its constructor
    // runs, so injection waits for the context-available callback.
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
    // Skipped unless the application is a GeneratedComponentManager. The holder then stays null, which onDestroy
    // guards against.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Sets the activity's default creation extras only when the holder reports itself invalid; a
      // valid holder keeps its existing extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked locking on componentManagerLock. The volatile field lets lock-free callers see
   * a fully built manager, and only a caller that finds it null creates one.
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
    // The flag is set before the component is resolved, so a repeated callback does nothing, and a
    // failed injection is not retried.
    if (!injected) {
      injected = true;
      ((GalleryActivity_GeneratedInjector) generatedComponent()).injectGalleryActivity((GalleryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Passes the superclass's default factory to DefaultViewModelFactories, which returns the
    // factory for this activity's view models.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs before the holder is fetched from the component manager.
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
