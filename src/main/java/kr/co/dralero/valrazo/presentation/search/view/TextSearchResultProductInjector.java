/*
 * Contract with one method that injects dependencies into a given TextSearchResultProductFragment.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface TextSearchResultProductInjector {
    void injectTextSearchResultProduct(final TextSearchResultProductFragment p0);
}
