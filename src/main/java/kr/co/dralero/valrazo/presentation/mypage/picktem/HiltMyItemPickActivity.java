package kr.co.dralero.valrazo.presentation.mypage.picktem;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import lc.h_2;

// Hilt base that injects MyItemPickActivity once its context is available.
public abstract class HiltMyItemPickActivity extends kr.co.dralero.valrazo.presentation.activity.BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public h_2 lifecycleHolder;

  public boolean injected = false;

  public HiltMyItemPickActivity() {
    // Set up in the constructor, so inject() is driven by the context-available callback.
    registerContextListener();
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  public final lc.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so two threads never both build a manager.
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
    // Flag flips before the injector call, so re-entry is a no-op and a throwing injection is not
    // attempted again.
    if (!injected) {
      injected = true;
      ((MyItemPickActivityInjector) q()).inject((MyItemPickActivity) nc.e_2.a(this));
    }
  }

  private void injectOnCreate() {
    // Skipped unless the application is nc.b_2, leaving lifecycleHolder null for onDestroy to
    // ignore.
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
