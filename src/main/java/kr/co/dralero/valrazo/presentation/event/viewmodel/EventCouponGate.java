/*
 * Gate whose isEnabled returns true in every case, checking nothing.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel;

public abstract class EventCouponGate {
    public static boolean isEnabled() {
        return true;
    }
}
