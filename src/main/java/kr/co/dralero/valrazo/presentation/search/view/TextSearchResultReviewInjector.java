/*
 * Contract with one method that injects dependencies into a given TextSearchResultReviewFragment.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface TextSearchResultReviewInjector {
    void injectTextSearchResultReview(final TextSearchResultReviewFragment p0);
}
