package kr.co.dralero.valrazo.presentation.shopping.web;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import kr.co.dralero.valrazo.presentation.activity.BaseActivity;

/**
 * Injects its dependencies through the entry point reached from q(), once, when a context first
 * becomes available.
 */
public abstract class ComponentManagedActivity extends BaseActivity
        implements nc.c_2 {

    public volatile lc.a_2 componentManager;
    public final Object componentLock = new Object();

    public lc.h_2 viewModelComponentHolder;

    public boolean injected;

    public ComponentManagedActivity() {
        injected = false;
        // Registered in the constructor so the listener exists before the context is first
        // dispatched.
        registerInjection();
    }

    private void registerInjection() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }


    // Hands the view model creation extras to the holder once the application provides the component.
    private void injectIfNeeded() {
        final Application application = getApplication();
        // Only an nc.b_2 application sets up the holder; otherwise viewModelComponentHolder stays
        // null.
        if (application instanceof nc.b_2) {
            viewModelComponentHolder = getComponentManager().b();
            if (viewModelComponentHolder.b()) {
                viewModelComponentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final lc.a_2 getComponentManager() {
        // Double-checked locking; the volatile field makes a manager built by one thread fully
        // visible to others, so at most one is created.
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
        // The flag stops a repeated context callback from injecting a second time.
        if (!injected) {
            injected = true;
            ((ShoppingWebBaseEntryPoint) q()).injectShoppingWebBase(
                    (ShoppingWebBaseActivity) nc.e_2.a(this));
        }
    }


    @Override
    public final Object q() {
        return getComponentManager().q();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return kc.a_2
                .a(
                        this,
                        super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is set up on every create.
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not an nc.b_2 or injectIfNeeded never ran.
        if (viewModelComponentHolder != null) {
            viewModelComponentHolder.a();
        }
    }
}
