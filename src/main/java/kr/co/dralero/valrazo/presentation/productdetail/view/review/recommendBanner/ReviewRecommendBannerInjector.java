/*
 * Cast target for the generated component when injecting ReviewRecommendBannerFragment.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.recommendBanner;

public interface ReviewRecommendBannerInjector {
  void inject(ReviewRecommendBannerFragment reviewRecommendBannerFragment);
}
