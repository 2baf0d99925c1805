/*
 * Declares a single inject method that takes a TotalEventWebActivity.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface TotalEventWebActivityComponent {
    void inject(TotalEventWebActivity activity);
}
