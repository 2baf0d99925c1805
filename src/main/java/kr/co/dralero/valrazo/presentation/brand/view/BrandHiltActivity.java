package kr.co.dralero.valrazo.presentation.brand.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import kr.co.dralero.valrazo.presentation.activity.BaseActivity;
import lc.a_2;
import lc.h_2;

/**
 * Base for BrandActivity: injects it at most once when its context becomes available, and ties the
 * component manager to its lifecycle.
 */
public abstract class BrandHiltActivity extends BaseActivity implements nc.c_2 {
  public h_2 componentManager;

  public volatile a_2 cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated context-available callback never injects twice. It is read
   * and written without the lock.
   */
  public boolean injected = false;

  public BrandHiltActivity() {
    // Registered in the constructor so the listener exists before the context is available.
    // Injection then runs inside super.onCreate, ahead of setupComponent.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  private void setupComponent() {
    // When the application is not an nc.b_2, componentManager stays null and onDestroy skips it.
    if (getApplication() instanceof nc.b_2) {
        componentManager = getComponentManager().b();
        if (componentManager.b()) {
            componentManager.c(getDefaultViewModelCreationExtras());
        }
    }
  }

  /** Returns the component manager, creating it on first use. */
  public final a_2 getComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the second check stops two threads each creating one.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /** Creates the component manager returned by {@link #getComponentManager()}. */
  public a_2 createComponentManager() {
    return new a_2(this);
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((BrandActivityInjector) q()).injectBrandActivity((BrandActivity) nc.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate must run first, since the injection listener fires there.
    super.onCreate(savedInstanceState);
    setupComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when setupComponent skipped the assignment.
    if (componentManager != null) {
        componentManager.a();
    }
  }

  /** Returns the generated component of this activity. */
  @Override
  public final Object q() {
    return getComponentManager().q();
  }
}
