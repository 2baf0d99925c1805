package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for ProductRequestHistoryActivity: injects on context availability and manages a retained
 * manager across onCreate and onDestroy.
 */
public abstract class Hilt_ProductRequestHistoryActivity extends BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_ProductRequestHistoryActivity() {
    registerInjectListener();
  }

  public lc.h_2 retainedComponentManager;

  /**
   * Registered in the constructor so the callback is ready before any context exists; only the
   * first callback injects.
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
   * Nothing is set up unless the application implements nc.b_2, which leaves the field null for
   * the check in onDestroy.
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
   * Volatile field and lock ensure only one manager is created.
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
    // injectionDone limits this to one run. q() must return a
    // ProductRequestHistoryActivityInjector for the cast.
    if (!injectionDone) {
      injectionDone = true;
      ((ProductRequestHistoryActivityInjector) q()).inject((ProductRequestHistoryActivity) nc.e_2.a(this));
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
    // Guarded because initInjection may have skipped creating this.
    if (retainedComponentManager != null) {
      retainedComponentManager.a();
    }
  }
}
