/*
 * Reports the shopping feature as on, since isEnabled always returns true.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel;

public abstract class ShoppingFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
