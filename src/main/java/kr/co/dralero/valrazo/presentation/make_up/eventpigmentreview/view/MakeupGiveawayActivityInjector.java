package kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view;

/** Implemented by the component: the giveaway's page's fields. */
public interface MakeupGiveawayActivityInjector {
  void inject(MakeupGiveawayActivity activity);
}
