package kr.co.dralero.valrazo.presentation.dealevent.view;

/**
 * Hilt_DealEventActivity.inject() casts the component to this type and calls it
 * (ApplicationComponent2 names it among the activity component's injectors).
 */
public interface DealEventActivityComponent {

  void injectDealEventActivity(DealEventActivity dealEventActivity);
}
