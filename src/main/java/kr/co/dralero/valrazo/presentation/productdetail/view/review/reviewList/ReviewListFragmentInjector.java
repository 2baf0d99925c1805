/*
 * Cast target for the generated component when injecting ReviewListFragment.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList;

public interface ReviewListFragmentInjector {
  void inject(ReviewListFragment reviewListFragment);
}
