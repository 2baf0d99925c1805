package kr.co.dralero.valrazo.presentation.review;

/**
 * Implemented by the component; BaseReviewDetailActivity casts generatedComponent() to this
 * before injecting.
 */
public interface ReviewDetailComponent {
  void injectReviewDetailActivity(ReviewDetailActivity reviewDetailActivity);
}
