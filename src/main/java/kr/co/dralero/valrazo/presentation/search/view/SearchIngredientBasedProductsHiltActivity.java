/*
 * Base activity that injects a SearchIngredientBasedProductsActivity when its context becomes
 * available and keeps a saved-state holder between onCreate and onDestroy. A callback added in the
 * constructor calls inject(). inject() casts the object q() returns to
 * SearchIngredientBasedProductsActivityInjectable and passes this activity to it, once.
 * getComponentManager builds the lc.a_2 manager lazily under componentManagerLock, and both q()
 * and the holder lookup go through it.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

public abstract class SearchIngredientBasedProductsHiltActivity
        extends BaseActivity
        implements nc.c_2 {

    public volatile lc.a_2 componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public lc.h_2 savedStateHandleHolder;

    public SearchIngredientBasedProductsHiltActivity() {
        super();

        // Adding the callback in the constructor means its a(Context) calls inject() without help
        // from the subclass.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Skipped unless the application is an nc.b_2; the holder then stays null, so onDestroy
        // does nothing.
        if (getApplication() instanceof nc.b_2) {
            savedStateHandleHolder = getComponentManager().b();
            // c() receives the default ViewModel creation extras only when the holder's b()
            // returns true.
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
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

    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    /**
     * Double-checked locking: the inner null test under componentManagerLock keeps two threads
     * from each building an lc.a_2.
     */
    public final lc.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    /**
     * The flag stops repeat injection; the object q() returns must implement
     * SearchIngredientBasedProductsActivityInjectable, or the cast throws.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchIngredientBasedProductsActivityInjectable) q())
                    .injectSearchIngredientBasedProductsActivity(
                            (SearchIngredientBasedProductsActivity) nc.e_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
