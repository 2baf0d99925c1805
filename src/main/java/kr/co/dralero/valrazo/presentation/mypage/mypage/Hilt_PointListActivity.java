package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for PointListActivity: injects when a context becomes available and keeps a retained
 * manager from onCreate to onDestroy.
 */
public abstract class Hilt_PointListActivity extends BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_PointListActivity() {
    registerInjectListener();
  }

  public lc.h_2 retainedComponentManager;

  /**
   * Set up in the constructor so the callback exists before the context is available;
   * injectionDone keeps repeats harmless.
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
   * Requires the application to implement nc.b_2; if it does not, the retained manager stays null
   * and onDestroy skips the release.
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
   * Lazily creates exactly one manager; the lock guards the first concurrent calls.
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
    // One injection per instance. q() must return a PointListActivityInjector, or the cast fails.
    if (!injectionDone) {
      injectionDone = true;
      ((PointListActivityInjector) q()).inject((PointListActivity) nc.e_2.a(this));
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
    // initInjection may have left this null, so the release is guarded.
    if (retainedComponentManager != null) {
      retainedComponentManager.a();
    }
  }
}
