/*
 * Assigns ApplyEventActivity's three intent factories and its BrazeTracker straight into its
 * fields. Each setter stands alone, so call order does not matter.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.EventDetailIntentFactory;
import app.navigation.HistoryIntentFactory;
import app.navigation.ReviewIntentFactory;

public abstract class ApplyEventActivityInjector {

    /**
     * An EventDetailIntentFactory fills createEventApplyCompleteIntent. Pair setters and fields by
     * type, since the method names do not match the fields.
     */
    public static void injectRepository(ApplyEventActivity activity, EventDetailIntentFactory createEventApplyCompleteIntent) {
        activity.createEventApplyCompleteIntent = createEventApplyCompleteIntent;
    }

    public static void injectUseCase(ApplyEventActivity activity, HistoryIntentFactory createEventTermsIntent) {
        activity.createEventTermsIntent = createEventTermsIntent;
    }

    public static void injectTracker(ApplyEventActivity activity, ReviewIntentFactory createPostcodeSearchIntent) {
        activity.createPostcodeSearchIntent = createPostcodeSearchIntent;
    }

    public static void injectBrazeTracker(ApplyEventActivity activity, BrazeTracker braze) {
        activity.myBraze = braze;
    }

}
