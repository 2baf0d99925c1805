/*
 * Gives a ConstraintLayout-based view field injection as soon as it is constructed. The
 * constructor calls inject(), which builds a ViewComponentManager on first use and passes the view
 * to the component from generatedComponent(). The injected flag limits this to one pass per
 * instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShoppingEventLayout extends ConstraintLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_ShoppingEventLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // This runs after ConstraintLayout's constructor returns, so any code run from inside that
        // constructor still sees the dependencies unset.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * The manager is created on the first call and reused afterwards. Unlike in the fragment
     * classes, there is no lock or volatile field here.
     */
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            // UnsafeCasts.unsafeCast(this) must yield a ShoppingEventView, or the cast throws.
            this.injected = true;
            ((ShoppingEventLayoutInjector) generatedComponent()).inject((ShoppingEventView) UnsafeCasts.unsafeCast(this));
        }
    }
}
