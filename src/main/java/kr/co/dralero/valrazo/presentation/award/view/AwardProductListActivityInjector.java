package kr.co.dralero.valrazo.presentation.award.view;

/**
 * Cast target of generatedComponent() in AwardProductListHiltActivity.injectActivity, so that
 * object must implement it.
 */
public interface AwardProductListActivityInjector {
  void injectAwardProductListActivity(AwardProductListActivity awardProductListActivity);
}
