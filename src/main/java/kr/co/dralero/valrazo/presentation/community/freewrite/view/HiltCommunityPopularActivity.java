/*
 * Base class that wires dependency injection into CommunityPopularActivity. A listener added in
 * the constructor calls inject() when the context becomes available. inject() runs once, passing
 * the activity to the CommunityPopularActivityComponent from a lazily built
 * ActivityComponentManager. That manager also hands out the SavedStateHandleHolder, which onCreate
 * supplies with default creation extras and onDestroy clears.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;


public abstract class HiltCommunityPopularActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that the unlocked read in componentManager() sees either null or a fully built
   * manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the component is called, so repeated or re-entrant inject() calls skip injection.
   */
  public boolean injected = false;

  public HiltCommunityPopularActivity() {
    super();
    // Registered during construction so the listener is present before the context is first made
    // available.
    registerOnContextAvailableListener();
  }

  // Injects the activity as soon as its context becomes available.
  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Hands the default creation extras to the saved-state holder when it still needs them.
  private void initSavedStateHandleHolder() {
    // When the application is not a GeneratedComponentManager the holder stays null, which onDestroy allows for.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid; a holder that already has
      // them is untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The recheck under the lock means two threads that both saw null still end up sharing one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CommunityPopularActivityComponent) generatedComponent()).injectCommunityPopularActivity((CommunityPopularActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate, so the holder setup happens after the base activity's creation.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // super.onDestroy comes first; clear() is skipped if the holder was never assigned.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
