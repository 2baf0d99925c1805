/*
 * A constant switch: isEnabled returns true on every call and never false.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel;

public abstract class ShoppingFeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
