package kr.co.dralero.valrazo.presentation.mypage.mypage;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Base for MyNewsActivity: injects when a context becomes available and holds a retained manager
 * between onCreate and onDestroy.
 */
public abstract class Hilt_MyNewsActivity extends BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_MyNewsActivity() {
    registerInjectListener();
  }

  public lc.h_2 retainedComponentManager;

  /**
   * Registered in the constructor so the callback is in place before the context appears;
   * injectionDone limits the callback to one injection.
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
   * Only applications implementing nc.b_2 get a retained manager; otherwise the field stays null,
   * and onDestroy handles that.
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
   * The volatile field and the lock ensure only one manager is created.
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
    // Injects at most once. q() must return a MyNewsActivityInjector, or the cast fails.
    if (!injectionDone) {
      injectionDone = true;
      ((MyNewsActivityInjector) q()).inject((MyNewsActivity) nc.e_2.a(this));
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
    // Guarded because initInjection may have left this null.
    if (retainedComponentManager != null) {
      retainedComponentManager.a();
    }
  }
}
