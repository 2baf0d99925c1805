/*
 * Assigns FreeTrialActivity's dependencies straight into its fields. Each static setter stands
 * alone and stores its argument without checks.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.CreateEventContentIntent;
import app.navigation.MainTabIntentFactory;
import app.navigation.OptionalIntentFactory;

public abstract class FreeTrialActivityInjector {

    /**
     * An OptionalIntentFactory fills createReviewWriteIntent, while BenefitEventActivityInjector
     * puts the same type in bundleFactory.
     */
    public static void injectUseCase(FreeTrialActivity activity, OptionalIntentFactory createReviewWriteIntent) {
        activity.createReviewWriteIntent = createReviewWriteIntent;
    }

    public static void injectPresenter(FreeTrialActivity activity, CreateEventContentIntent eventContentIntent) {
        activity.eventContentIntent = eventContentIntent;
    }

    /**
     * InternalLinkManager is stored as linkNavigator here, though injectLinkNavigator in other
     * injectors writes fields named linkManager or internalLinkManager.
     */
    public static void injectLinkNavigator(FreeTrialActivity activity, InternalLinkManager linkNavigator) {
        activity.linkNavigator = linkNavigator;
    }

    public static void injectTracker(FreeTrialActivity activity, MainTabIntentFactory mainIntent) {
        activity.mainIntent = mainIntent;
    }

    public static void injectBrazeTracker(FreeTrialActivity activity, BrazeTracker myBraze) {
        activity.myBraze = myBraze;
    }
}
