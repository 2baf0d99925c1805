package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import lc.h_2;

// Hilt base that injects PigmentImageSlideGalleryActivity once its context is available.
public abstract class HiltPigmentImageSlideGalleryActivity extends kr.co.dralero.valrazo.presentation.activity.BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public h_2 lifecycleHolder;

  public boolean injected = false;

  public HiltPigmentImageSlideGalleryActivity() {
    // Registered at construction, so inject() is run by the context-available callback.
    registerContextListener();
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  public final lc.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so only one manager is ever created here.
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

  public void inject() {
    // The flag is set before the injector call, so re-entry does nothing and a failed injection is
    // not repeated.
    if (!injected) {
      injected = true;
      ((PigmentImageSlideGalleryActivityInjector) q()).inject((PigmentImageSlideGalleryActivity) nc.e_2.a(this));
    }
  }

  private void injectOnCreate() {
    // Runs only for an nc.b_2 application; otherwise lifecycleHolder stays null and onDestroy
    // ignores it.
    if (getApplication() instanceof nc.b_2) {
      lifecycleHolder = getComponentManager().b();
      if (lifecycleHolder.b()) {
        lifecycleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (lifecycleHolder != null) {
      lifecycleHolder.a();
    }
  }
}
