/*
 * isEnabled always returns true, so every check of it passes.
 */
package kr.co.dralero.valrazo.presentation.sample.viewmodel;

public abstract class SampleToggles {
    public static boolean isEnabled() {
        return true;
    }
}
