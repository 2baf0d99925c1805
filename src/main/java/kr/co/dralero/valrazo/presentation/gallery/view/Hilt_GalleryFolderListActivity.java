/*
 * Connects an activity to Dagger Hilt. A context-available listener registered in the constructor
 * injects members once through GalleryFolderListActivity_GeneratedInjector, using a component from
 * an ActivityComponentManager created on first use. onCreate takes a SavedStateHandleHolder from
 * that manager, onDestroy clears it, and DefaultViewModelFactories supplies the view model
 * factory.
 */
package kr.co.dralero.valrazo.presentation.gallery.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_GalleryFolderListActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Null until onCreate assigns it, and left null when the application is not a
   * GeneratedComponentManager.
   */
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_GalleryFolderListActivity() {
    super();
    // No context exists while the constructor runs, so this only registers a listener and
    // injection happens in the context-available callback.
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
    // Only runs when the application is a GeneratedComponentManager. Otherwise savedStateHandleHolder remains null,
    // hence the check in onDestroy.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras come from the activity's default creation extras and are set only when the holder
      // reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * The unlocked check skips locking once the manager exists, and the locked check stops racing
   * threads from each creating one; volatile makes the published reference visible to all threads.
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
    // The flag is set first, so a second callback does nothing, and a throwing injection is not
    // attempted again.
    if (!injected) {
      injected = true;
      ((GalleryFolderListActivity_GeneratedInjector) generatedComponent()).injectGalleryFolderListActivity((GalleryFolderListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Hands the superclass's default factory to DefaultViewModelFactories and returns the factory
    // it builds for this activity.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The superclass's onCreate completes before the holder is taken from the component manager.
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
