/*
 * Component contract that injects a ReviewPhotoGallerySlideActivity; its base activity casts to
 * it.
 */
package kr.co.dralero.valrazo.presentation.review.view;

public interface ReviewPhotoGallerySlideInjector {
  void injectReviewPhotoGallerySlide(
      ReviewPhotoGallerySlideActivity reviewPhotoGallerySlideActivity);
}
