package kr.co.dralero.valrazo.application;

import android.app.Application;

import internal.GeneratedComponentManagerHolder;
import internal.UnsafeCasts;

import managers.ApplicationComponentManager;
import managers.ComponentSupplier;

import modules.ApplicationContextModule;

public abstract class ComponentApplication extends Application implements GeneratedComponentManagerHolder {
    public boolean initialized = false;

    /**
     * The context module is built from this application instance. The component it yields is
     * therefore bound to this object.
     */
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerApplicationComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(ComponentApplication.this)).build();
        }
    });

    public final ApplicationComponentManager getComponent() {
        return component;
    }

    // Runs the field injection only once
    public void inject() {
        if (!initialized) {
            // The flag is set before injecting. A reentrant call returns at once, and if injection
            // throws, later calls will not retry it. The ValraZo cast throws ClassCastException
            // unless this instance is a ValraZo.
            initialized = true;
            ((ApplicationInjector) generatedComponent()).inject((ValraZo) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before Application.onCreate. Code placed after a subclass's
        // super.onCreate() call therefore sees the fields set.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }
}
