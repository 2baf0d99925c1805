package kr.co.dralero.valrazo.presentation.sign.signup.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.k1_2;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class HiltAfterCompleteSignUpActivity extends BaseActivity implements nc.c_2 {
  public volatile lc.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public lc.h_2 savedStateHolder;

  public HiltAfterCompleteSignUpActivity() {
    super();
    // Registered in the constructor, so the listener is in place before the first onCreate and
    // injects once a context exists.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        HiltAfterCompleteSignUpActivity.this.injectActivity();
      }
    });
  }

  private void initSavedStateHolder() {
    // If the application is not an nc.b_2, savedStateHolder stays null and onDestroy skips it.
    if ((getApplication() instanceof nc.b_2)) {
      savedStateHolder = componentManager().b();
      if (savedStateHolder.b()) {
        savedStateHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final lc.a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so createComponentManager() runs at most once, overrides
        // included.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This can be overridden to return a different manager.
   */
  public lc.a_2 createComponentManager() {
    return new lc.a_2(this);
  }

  public void injectActivity() {
    if (!injected) {
      // Set before injecting, so repeated listener calls inject only once.
      injected = true;
      ((AfterCompleteSignUpActivityInjector) q()).injectAfterCompleteSignUpActivity((AfterCompleteSignUpActivity) nc.e_2.a(this));
    }
  }

  @Override
  public k1_2.c_2 getDefaultViewModelProviderFactory() {
    return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHolder != null){
      savedStateHolder.a();
    }
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }
}
