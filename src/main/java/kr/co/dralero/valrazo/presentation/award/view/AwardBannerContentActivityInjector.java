/*
 * Declares the one call that fills an AwardBannerContentActivity's injected fields.
 */
package kr.co.dralero.valrazo.presentation.award.view;

public interface AwardBannerContentActivityInjector {
  void injectAwardBannerContentActivity(AwardBannerContentActivity awardBannerContentActivity);
}
