/*
 * Provides a static flag check that returns true on every call.
 */
package kr.co.dralero.valrazo.presentation.ingredient.viewmodel;

public abstract class AlwaysEnabledFlags {
    public static boolean isEnabled() {
        return true;
    }
}
