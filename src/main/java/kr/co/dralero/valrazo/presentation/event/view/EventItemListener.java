package kr.co.dralero.valrazo.presentation.event.view;

import event.EventItem;

/**
 * Callback receiving the EventItem that was selected.
 */
public interface EventItemListener {
    void onItemSelected(EventItem event);
}
