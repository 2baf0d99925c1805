/*
 * Stores a CreateEventApplyHistoryIntent in the createEventApplyHistoryIntent field of the given
 * CreateReviewPhotoGalleryIntent object. Whatever value the field held before is overwritten.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.CreateEventApplyHistoryIntent;

public abstract class CreateReviewPhotoGalleryIntentInjector {
    public static void setDependency(CreateReviewPhotoGalleryIntent deepLinkPolicy, CreateEventApplyHistoryIntent createEventApplyHistoryIntent) {
        deepLinkPolicy.createEventApplyHistoryIntent = createEventApplyHistoryIntent;
    }
}
