package kr.co.dralero.valrazo.presentation.mypage.picktem;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import lc.h_2;

// Hilt base that injects CompatibilityResultActivity once its context is available.
public abstract class HiltCompatibilityResultActivity extends kr.co.dralero.valrazo.presentation.activity.BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public h_2 lifecycleHolder;

  public boolean injected = false;

  public HiltCompatibilityResultActivity() {
    // Registered here so injection runs from the context-available callback, not from onCreate.
    registerContextListener();
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  public final lc.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second null test under the lock keeps createComponentManager to one call per instance.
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
    // The flag is set before injecting, so a nested call returns at once and a failed injection is
    // not retried.
    if (!injected) {
      injected = true;
      ((CompatibilityResultActivityInjector) q()).inject((CompatibilityResultActivity) nc.e_2.a(this));
    }
  }

  private void injectOnCreate() {
    // Only when the application is nc.b_2; otherwise lifecycleHolder stays null and onDestroy
    // skips it.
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
