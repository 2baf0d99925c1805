/*
 * Declares the method HiltAdSurveyActivity calls to inject an AdSurveyActivity.
 */
package kr.co.dralero.valrazo.presentation.event.view;

public interface AdSurveyActivityComponent {
    void inject(AdSurveyActivity activity);
}
