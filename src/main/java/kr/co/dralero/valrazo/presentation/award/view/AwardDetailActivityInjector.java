package kr.co.dralero.valrazo.presentation.award.view;

/**
 * Cast target of generatedComponent() in AwardDetailHiltActivity.injectActivity, so that object
 * must implement it.
 */
public interface AwardDetailActivityInjector {
  void injectAwardDetailActivity(AwardDetailActivity awardDetailActivity);
}
