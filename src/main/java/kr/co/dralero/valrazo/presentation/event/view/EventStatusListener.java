/*
 * Callback that reports a status change with a primitive int position.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface EventStatusListener {
    void onStatusChanged(int position);
}
