/*
 * Component contract that injects a ProductReviewActivity; BaseProductReviewActivity casts to it.
 */
package kr.co.dralero.valrazo.presentation.review.view;

public interface ProductReviewInjector {
  void injectProductReviewActivity(ProductReviewActivity productReviewActivity);
}
