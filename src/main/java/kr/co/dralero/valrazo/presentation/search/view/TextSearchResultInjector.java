/*
 * Contract with one method that injects dependencies into a given TextSearchResultFragment.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface TextSearchResultInjector {
    void injectTextSearchResult(final TextSearchResultFragment p0);
}
