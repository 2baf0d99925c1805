package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for FAQActivity: injects once a context is available and holds a retained manager that is
 * set up in onCreate and released in onDestroy.
 */
public abstract class Hilt_FaqActivity extends BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  /**
   * Registered in the constructor so the callback is in place before the context is available;
   * injectionDone makes repeats harmless.
   */
  public Hilt_FaqActivity() {
    registerInjectListener();
  }

  public lc.h_2 retainedComponentManager;

  private void registerInjectListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * The body is skipped unless the application implements nc.b_2; retainedComponentManager then
   * stays null, and onDestroy checks for that.
   */
  private void initInjection() {
    if (getApplication() instanceof nc.b_2) {
      retainedComponentManager = getComponentManager().b();
      if (retainedComponentManager.b()) {
        retainedComponentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked creation keeps this at one manager per activity.
   */
  public final lc.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
    // A single injection per instance. The cast requires q() to return a FaqActivityInjector.
    if (!injectionDone) {
      injectionDone = true;
      ((FaqActivityInjector) q()).inject((FAQActivity) nc.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initInjection();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when initInjection skipped its body, so the release call is guarded.
    if (retainedComponentManager != null) {
      retainedComponentManager.a();
    }
  }
}
