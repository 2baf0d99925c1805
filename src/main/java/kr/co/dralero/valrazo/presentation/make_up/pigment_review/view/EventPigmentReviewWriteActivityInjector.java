package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view;

/** Implemented by the component: the pigment review form's fields (it has none; its view models come from the component). */
public interface EventPigmentReviewWriteActivityInjector {
  void inject(EventPigmentReviewWriteActivity activity);
}
