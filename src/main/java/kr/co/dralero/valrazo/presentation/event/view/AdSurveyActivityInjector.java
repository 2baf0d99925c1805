/*
 * Stores a DateIntentFactory into AdSurveyActivity's createAdSurveyCompleteIntent field, with no
 * check and no state.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import app.navigation.DateIntentFactory;

public abstract class AdSurveyActivityInjector {

    public static void injectRepository(AdSurveyActivity activity, DateIntentFactory completeIntentFactory) {
        activity.createAdSurveyCompleteIntent = completeIntentFactory;
    }
}
