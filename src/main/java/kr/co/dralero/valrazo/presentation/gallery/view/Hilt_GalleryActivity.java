package kr.co.dralero.valrazo.presentation.gallery.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_GalleryActivity extends BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public lc.h_2 savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_GalleryActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Registered from the constructor, so injection runs on the first context-available event rather
   * than in subclass code.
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
    // Skipped unless the application is an nc.b_2. The holder then stays null, which onDestroy
    // guards against.
    if (getApplication() instanceof nc.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final lc.a_2 getComponentManager() {
    // The volatile field and the locked recheck ensure one manager per activity, even under races.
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
      // The flag is set before the injector call, so a call that throws is not retried.
      injected = true;
      ((GalleryActivity_GeneratedInjector) q()).injectGalleryActivity((GalleryActivity) nc.e_2.a(this));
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
