package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view;

/** Implemented by the component: the pigment review's complete page's fields. */
public interface PigmentReviewUploadCompleteFragmentInjector {
  void inject(PigmentReviewUploadCompleteFragment fragment);
}
