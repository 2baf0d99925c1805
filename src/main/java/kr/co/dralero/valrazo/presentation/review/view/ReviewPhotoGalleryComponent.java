package kr.co.dralero.valrazo.presentation.review.view;

/**
 * Implemented by the component; BaseReviewPhotoGalleryActivity casts generatedComponent() to this
 * before injecting.
 */
public interface ReviewPhotoGalleryComponent {
  void injectReviewPhotoGallery(ReviewPhotoGalleryActivity reviewPhotoGalleryActivity);
}
