package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view;

/** Implemented by the component: the pigment review page's fields. */
public interface PigmentReviewDetailActivityInjector {
  void inject(PigmentReviewDetailActivity activity);
}
