/*
 * Component contract that injects a ReviewWriteActivity; BaseReviewWriteActivity casts to it.
 */
package kr.co.dralero.valrazo.presentation.review.view;

public interface ReviewWriteInjector {
  void injectReviewWrite(ReviewWriteActivity reviewWriteActivity);
}
