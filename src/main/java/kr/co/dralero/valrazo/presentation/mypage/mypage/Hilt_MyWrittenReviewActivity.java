package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for MyWrittenReviewActivity: injects once a context is available and ties a retained
 * manager to onCreate and onDestroy.
 */
public abstract class Hilt_MyWrittenReviewActivity extends BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_MyWrittenReviewActivity() {
    registerInjectListener();
  }

  public lc.h_2 retainedComponentManager;

  /**
   * Added in the constructor, ahead of context availability; repeat callbacks do nothing after the
   * first injection.
   */
  private void registerInjectListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * When the application is not an nc.b_2, nothing is set up and retainedComponentManager stays
   * null for onDestroy to check.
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
   * Double-checked creation gives one shared manager even if called from several threads.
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
    // injectionDone limits this to one run. The cast needs q() to return a
    // MyWrittenReviewActivityInjector.
    if (!injectionDone) {
      injectionDone = true;
      ((MyWrittenReviewActivityInjector) q()).inject((MyWrittenReviewActivity) nc.e_2.a(this));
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
    // Null when initInjection skipped its body, hence the check.
    if (retainedComponentManager != null) {
      retainedComponentManager.a();
    }
  }
}
