package kr.co.dralero.valrazo.application;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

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

    @Override
    public final ApplicationComponentManager componentManager() {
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
        return componentManager().generatedComponent();
    }
}
