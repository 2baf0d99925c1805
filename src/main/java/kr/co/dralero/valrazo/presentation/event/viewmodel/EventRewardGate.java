/*
 * Gate whose isEnabled returns true every time, with no checks.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel;

public abstract class EventRewardGate {
    public static boolean isEnabled() {
        return true;
    }
}
