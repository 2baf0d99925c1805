/*
 * Declares a single inject method that takes a TodayBenefitsActivity.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface TodayBenefitsActivityComponent {
    void inject(TodayBenefitsActivity activity);
}
