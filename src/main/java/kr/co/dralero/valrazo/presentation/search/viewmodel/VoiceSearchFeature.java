/*
 * Fixed feature switch: isEnabled returns true without reading any configuration.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel;

public abstract class VoiceSearchFeature {
    public static boolean isEnabled() {
        return true;
    }
}
