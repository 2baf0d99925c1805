package kr.co.dralero.valrazo.presentation.community.freewrite.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

import lc.a_2;
import lc.h_2;

/**
 * Base for CommunityBoardListActivity: injects it once when its context becomes available, and
 * sets up the saved-state holder in onCreate and releases it in onDestroy.
 */
public abstract class HiltCommunityBoardListActivity extends BaseActivity implements nc.c_2 {
  public h_2 savedStateHandleHolder;

  /**
   * volatile so the double-checked creation in componentManager() hands other threads a fully
   * built object.
   */
  public volatile a_2 componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Only ever set to true, so injection happens at most once per instance.
   */
  public boolean injected = false;

  public HiltCommunityBoardListActivity() {
    super();
    // Registered in the constructor so the listener exists before onCreate, and the injected
    // fields are set once super.onCreate returns.
    registerOnContextAvailableListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  // Hands the default creation extras to the saved-state holder when it still needs them.
  private void initSavedStateHandleHolder() {
    // When the application is not an nc.b_2 the holder stays null, which onDestroy allows for.
    if (getApplication() instanceof nc.b_2) {
      savedStateHandleHolder = componentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object q() {
    return componentManager().q();
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call made during injection returns at once.
      injected = true;
      ((CommunityBoardListActivityComponent) q()).injectCommunityBoardListActivity((CommunityBoardListActivity) nc.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kc.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already called inject().
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if the application check failed or onCreate never reached this class.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
