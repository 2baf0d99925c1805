/*
 * Hilt base for SampleGoodsReviewWriteActivity that injects the activity once through
 * SampleGoodsReviewWriteActivityComponent when its context first becomes available. The
 * constructor registers that listener, and componentManager builds the single
 * ActivityComponentManager under componentLock for both inject and generatedComponent. After
 * super.onCreate, the manager's SavedStateHandleHolder receives ViewModel creation extras if it
 * has none, onDestroy clears it again, and getDefaultViewModelProviderFactory wraps the superclass
 * factory with DefaultViewModelFactories.
 */
package kr.co.dralero.valrazo.presentation.sample.view.review;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class HiltSampleGoodsReviewWriteBase
        extends BaseActivity
        implements GeneratedComponentManagerHolder {

    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked null check in componentManager sees a manager another thread has
     * just published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the component's inject call, so repeated context callbacks inject only once.
     */
    public boolean injected = false;

    public HiltSampleGoodsReviewWriteBase() {
        // The listener must exist before creation starts, which is why it is added in the
        // constructor rather than in onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Called from within super.onCreate, so injected fields are ready before
                // initSavedStateHolder and any subclass onCreate code.
                inject();
            }
        });
    }

    /**
     * Only applications implementing GeneratedComponentManager get a holder; otherwise it stays null and onDestroy
     * skips the release.
     */
    private void initSavedStateHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Only an invalid holder receives extras, so a holder that already has extras is
                // left as it is.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Gets the cached component manager for the Activity, creating it once under a lock.
     *
     * @return the cached component manager for the Activity
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock: a waiting thread finds the manager already built
                // and returns it instead of building another.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for the Activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the Activity once.
     */
    public void inject() {
        if (!injected) {
            // Because the flag is set first, an injection that throws is not attempted again.
            injected = true;
            ((SampleGoodsReviewWriteActivityComponent) generatedComponent())
                    .inject(UnsafeCasts.<SampleGoodsReviewWriteActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Placed after super.onCreate, so the listener has already injected the activity before
        // the holder is fetched.
        initSavedStateHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application does not implement GeneratedComponentManager, since initSavedStateHolder then
        // leaves it unset.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
