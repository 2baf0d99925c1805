/*
 * Declares the method HiltAdSurveyCompleteActivity calls to inject an AdSurveyCompleteActivity.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface AdSurveyCompleteActivityComponent {
    void inject(AdSurveyCompleteActivity activity);
}
