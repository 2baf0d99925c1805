/*
 * Sets AdSurveyCompleteActivity's two intent factory fields directly, with one independent static
 * setter for each.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import app.navigation.CartDetailIntentFactory;
import app.navigation.CreateFreeTrialIntent;

public abstract class AdSurveyCompleteActivityInjector {

    /**
     * A CartDetailIntentFactory fills createAdSurveyIntent, so pair setters and fields by type,
     * not by name.
     */
    public static void injectRepository(AdSurveyCompleteActivity activity, CartDetailIntentFactory adSurveyIntentFactory) {
        activity.createAdSurveyIntent = adSurveyIntentFactory;
    }

    public static void injectPresenter(AdSurveyCompleteActivity activity, CreateFreeTrialIntent freeTrialIntentFactory) {
        activity.createFreeTrialIntent = freeTrialIntentFactory;
    }
}
