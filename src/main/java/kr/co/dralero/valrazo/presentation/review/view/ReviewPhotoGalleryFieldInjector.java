package kr.co.dralero.valrazo.presentation.review.view;

import app.navigation.SearchIntentFactory2;

public abstract class ReviewPhotoGalleryFieldInjector {
  /**
   * Sets createReviewPhotoGallerySlideIntent directly; a later call replaces the earlier value.
   */
  public static void injectViewModelFactory(ReviewPhotoGalleryActivity instance,
      SearchIntentFactory2 createReviewPhotoGallerySlideIntent) {
    instance.createReviewPhotoGallerySlideIntent = createReviewPhotoGallerySlideIntent;
  }
}
