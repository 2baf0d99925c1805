package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import lc.j_2;
import nc.c_2;
import nc.e_2;

public abstract class Hilt_ShoppingEventLayout extends ConstraintLayout implements c_2 {
    public j_2 componentManager;
    public boolean injected;

    public Hilt_ShoppingEventLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Runs after super returns but before subclass field initializers. Those initializers
        // would overwrite anything injected here.
        inject();
    }

    @Override
    public final Object q() {
        return componentManager().q();
    }

    public j_2 createComponentManager() {
        return new j_2(this, false);
    }

    public final j_2 componentManager() {
        // No lock or volatile here, unlike the fragments, so calls must come from one thread.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            // e_2.a(this) must yield a ShoppingEventView, or the cast throws.
            this.injected = true;
            ((ShoppingEventLayoutInjector) q()).inject((ShoppingEventView) e_2.a(this));
        }
    }
}
