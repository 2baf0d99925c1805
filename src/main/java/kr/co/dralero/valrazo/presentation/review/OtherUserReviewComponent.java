package kr.co.dralero.valrazo.presentation.review;

/**
 * Implemented by the component; BaseOtherUserReviewActivity casts generatedComponent() to this
 * before injecting.
 */
public interface OtherUserReviewComponent {
  void injectOtherUserReviewActivity(OtherUserReviewActivity otherUserReviewActivity);
}
