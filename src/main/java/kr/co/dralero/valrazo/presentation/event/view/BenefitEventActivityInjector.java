/*
 * Assigns BenefitEventActivity's dependencies directly into its fields, with one independent
 * static setter each, storing whatever is passed, null included.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.CreateEventContentIntent;
import app.navigation.MainTabIntentFactory;
import app.navigation.OptionalIntentFactory;

public abstract class BenefitEventActivityInjector {

    /**
     * OptionalIntentFactory goes into bundleFactory here, while FreeTrialActivityInjector stores
     * the same type in createReviewWriteIntent.
     */
    public static void injectUseCase(BenefitEventActivity activity, OptionalIntentFactory bundleFactory) {
        activity.bundleFactory = bundleFactory;
    }

    public static void injectPresenter(BenefitEventActivity activity, CreateEventContentIntent eventContentIntent) {
        activity.eventContentIntent = eventContentIntent;
    }

    /**
     * MainTabIntentFactory fills mainIntent, the same as in FreeTrialActivityInjector.
     */
    public static void injectTracker(BenefitEventActivity activity, MainTabIntentFactory mainIntent) {
        activity.mainIntent = mainIntent;
    }

    public static void injectBrazeTracker(BenefitEventActivity activity, BrazeTracker myBraze) {
        activity.myBraze = myBraze;
    }
}
