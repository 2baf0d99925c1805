package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for QuestionActivity: injects once a context is available and holds a retained manager for
 * the activity's life.
 */
public abstract class Hilt_QuestionActivity extends BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_QuestionActivity() {
    registerInjectListener();
  }

  public lc.h_2 retainedComponentManager;

  /**
   * Added in the constructor, before any context exists; later callbacks find injectionDone set
   * and do nothing.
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
   * Runs only for applications implementing nc.b_2; otherwise retainedComponentManager remains
   * null.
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
   * Double-checked so only one manager is ever built per activity.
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
    // Injects only once. The cast needs q() to return a QuestionActivityInjector.
    if (!injectionDone) {
      injectionDone = true;
      ((QuestionActivityInjector) q()).inject((QuestionActivity) nc.e_2.a(this));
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
    // Null when initInjection skipped its body, so the release is guarded.
    if (retainedComponentManager != null) {
      retainedComponentManager.a();
    }
  }
}
