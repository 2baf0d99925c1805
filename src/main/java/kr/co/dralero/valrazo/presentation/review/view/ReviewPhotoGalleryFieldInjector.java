/*
 * Static setter that hands a ReviewPhotoGalleryActivity the CreateReviewPhotoGallerySlideIntent it
 * keeps in a public field of the same name.
 */
package kr.co.dralero.valrazo.presentation.review.view;

import app.navigation.CreateReviewPhotoGallerySlideIntent;

public abstract class ReviewPhotoGalleryFieldInjector {
  public static void injectViewModelFactory(ReviewPhotoGalleryActivity instance,
      CreateReviewPhotoGallerySlideIntent createReviewPhotoGallerySlideIntent) {
    instance.createReviewPhotoGallerySlideIntent = createReviewPhotoGallerySlideIntent;
  }
}
