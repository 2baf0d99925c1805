/*
 * Fills two fields of a ReviewImageGalleryDeepLinkPolicy: setDependency stores the
 * StringListIntentFactory in reviewPhotoGalleryIntent, and setListener stores the
 * DeepLinkProductIdConverter. The setters are independent of each other, so call order is free,
 * and a repeat call overwrites its field.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter;
import app.navigation.StringListIntentFactory;

public abstract class ReviewImageGalleryDeepLinkPolicyInjector {
    public static void setDependency(ReviewImageGalleryDeepLinkPolicy deepLinkPolicy, StringListIntentFactory reviewPhotoGalleryIntent) {
        deepLinkPolicy.reviewPhotoGalleryIntent = reviewPhotoGalleryIntent;
    }

    public static void setListener(ReviewImageGalleryDeepLinkPolicy deepLinkPolicy, DeepLinkProductIdConverter deepLinkProductIdConverter) {
        deepLinkPolicy.deepLinkProductIdConverter = deepLinkProductIdConverter;
    }
}
