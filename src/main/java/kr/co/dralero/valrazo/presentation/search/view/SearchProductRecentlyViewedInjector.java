/*
 * Contract with one method that injects dependencies into a given
 * SearchProductRecentlyViewedFragment.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface SearchProductRecentlyViewedInjector {
    void injectRecentlyViewedProducts(final SearchProductRecentlyViewedFragment p0);
}
