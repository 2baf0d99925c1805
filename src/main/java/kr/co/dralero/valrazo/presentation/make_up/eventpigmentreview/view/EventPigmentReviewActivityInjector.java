package kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view;

/** Implemented by the component: the colour review event's page's fields. */
public interface EventPigmentReviewActivityInjector {
  void inject(EventPigmentReviewActivity activity);
}
