package kr.co.dralero.valrazo.presentation.gallery.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_GalleryFolderListActivity extends BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public lc.h_2 savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_GalleryFolderListActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Registered in the constructor, so injection happens when the context first becomes available.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void _initSavedStateHandlesInternal() {
    // Only runs when the application is an nc.b_2. Otherwise savedStateHandleHolder remains null,
    // hence the check in onDestroy.
    if (getApplication() instanceof nc.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final lc.a_2 getComponentManager() {
    // The volatile field plus the locked recheck ensure only one manager is built, even with
    // racing callers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public lc.a_2 createComponentManager() {
    return new lc.a_2(this);
  }

  // Member injection runs only once per instance.
  public void inject() {
    if (!injected) {
      // Set before injecting, so an exception from the injector leaves the flag true and injection
      // skipped.
      injected = true;
      ((GalleryFolderListActivity_GeneratedInjector) q()).injectGalleryFolderListActivity((GalleryFolderListActivity) nc.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    _initSavedStateHandlesInternal();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }
}
