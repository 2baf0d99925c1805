package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

import lc.h_2;

public abstract class Hilt_WithdrawalDefenseActivity extends BaseActivity implements nc.c_2 {
  public h_2 savedStateHandleHolder;

  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Casts q() to WithdrawalDefenseActivityInjector; any other type makes this throw
   * ClassCastException.
   */
  public void inject() {
    if (!injected) {
      // Set before the injector call, so injection runs at most once per instance and a throwing
      // call is not retried.
      injected = true;
      ((WithdrawalDefenseActivityInjector) q())
          .injectWithdrawalDefenseActivity(
              (WithdrawalDefenseActivity) nc.e_2.a(this));
    }
  }

  public Hilt_WithdrawalDefenseActivity() {
    super();
    registerContextListener();
  }

  // Runs member injection as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(
        new d.b_2() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // Without an nc.b_2 application the holder stays null, which onDestroy allows for.
    if (getApplication() instanceof nc.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object q() {
    return getComponentManager().q();
  }

  public lc.a_2 createComponentManager() {
    return new lc.a_2(this);
  }

  /**
   * Double-checked locking: the volatile read skips the lock once set, and the recheck under
   * componentLock stops two threads from each creating a manager.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
