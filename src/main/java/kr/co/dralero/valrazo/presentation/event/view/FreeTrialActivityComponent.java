/*
 * Declares a single inject method that takes a FreeTrialActivity.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface FreeTrialActivityComponent {
    void inject(FreeTrialActivity activity);
}
