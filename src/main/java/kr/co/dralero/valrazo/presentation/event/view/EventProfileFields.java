package kr.co.dralero.valrazo.presentation.event.view;

import navigation.CreateReviewWriteIntent;

// Assigns the injected dependency to EventProfileActivity's field.
public abstract class EventProfileFields {
    /**
     * Stores the argument unchecked, and a null value is kept as is.
     */
    public static void injectCreateReviewWriteIntent(EventProfileActivity activity, CreateReviewWriteIntent createReviewWriteIntent) {
        activity.createReviewWriteIntent = createReviewWriteIntent;
    }
}
