/*
 * One static setter stores an OptionalIntentFactory into createReviewWriteIntent, overwriting any
 * earlier value without checks.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import app.navigation.OptionalIntentFactory;

// Assigns the injected dependency to EventProfileActivity's field.
public abstract class EventProfileFields {
    public static void injectCreateReviewWriteIntent(EventProfileActivity activity, OptionalIntentFactory createReviewWriteIntent) {
        activity.createReviewWriteIntent = createReviewWriteIntent;
    }
}
