/*
 * Declares the one method a component implements to inject a ScrapReviewFragment.
 */
package kr.co.dralero.valrazo.presentation.search;

public interface ScrapReviewFragmentInjector {
  void injectScrapReviewFragment(ScrapReviewFragment scrapReviewFragment);
}
