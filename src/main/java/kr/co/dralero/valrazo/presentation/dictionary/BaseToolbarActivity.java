/*
 * Injects the allergy page once, when its first context becomes available inside super.onCreate,
 * through the component that the component manager lazily creates. After super.onCreate, the
 * component's saved-state holder is bound to this activity, and onDestroy clears it. The view
 * model factory is wrapped so view models come from the same component.
 */
package kr.co.dralero.valrazo.presentation.dictionary;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;


/**
 * The allergy page's Hilt base (in place of the code that Hilt generates): its fields are injected
 * once, when a context first becomes available, through DICContentAllergyActivityInjector.
 */
public abstract class BaseToolbarActivity extends BaseScreenActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedLifecycle;

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Registering in the constructor lets injection run during super.onCreate, before the
     * subclass's onCreate reads injected fields.
     */
    public BaseToolbarActivity() {
        registerInjector();
    }

    // Injects members as soon as a context becomes available.
    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void ensureRetainedLifecycle() {
        // Skipped unless the Application is a GeneratedComponentManager. retainedLifecycle then stays null and
        // onDestroy does nothing.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // The first componentManager() call creates the manager here if injection has not
            // already done so.
            retainedLifecycle = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view model creation extras, from
            // which saved-state handles are built.
            if (retainedLifecycle.isInvalid()) {
                retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking behind the volatile field, so that concurrent callers share a
        // single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    public void inject() {
        if (!injected) {
            // Set before injecting, so that a repeat of the context callback does not inject
            // twice.
            injected = true;
            ((DICContentAllergyActivityInjector) generatedComponent()).injectDICContentAllergyActivity(((DICContentAllergyActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that this activity's view models are built from its
        // component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point injection has already happened.
        ensureRetainedLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the Application is not a GeneratedComponentManager.
        if (retainedLifecycle != null) {
            // Releases the holder's state when the activity is destroyed.
            retainedLifecycle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
