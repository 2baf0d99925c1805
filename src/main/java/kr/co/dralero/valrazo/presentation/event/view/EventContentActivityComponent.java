/*
 * Declares a single inject method that takes an EventContentActivity.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface EventContentActivityComponent {
    void inject(EventContentActivity activity);
}
