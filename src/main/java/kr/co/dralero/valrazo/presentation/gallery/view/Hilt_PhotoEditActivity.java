package kr.co.dralero.valrazo.presentation.gallery.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class Hilt_PhotoEditActivity extends BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public lc.h_2 savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_PhotoEditActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Registered in the constructor so injection is tied to the first context-available event.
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
    // Only when the application is an nc.b_2. Otherwise the holder stays null and onDestroy skips
    // it.
    if (getApplication() instanceof nc.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final lc.a_2 getComponentManager() {
    // The volatile field and the recheck under the lock stop two threads from each creating a
    // manager.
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
      // The flag is set before the injector call, so a failure there is not retried.
      injected = true;
      ((PhotoEditActivity_GeneratedInjector) q()).injectPhotoEditActivity((PhotoEditActivity) nc.e_2.a(this));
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
