/*
 * Contract with one method that injects dependencies into a given SearchRecentlyViewedActivity.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface SearchRecentlyViewedInjector {
    void injectSearchRecentlyViewed(final SearchRecentlyViewedActivity p0);
}
