/*
 * Contract with one method that injects dependencies into a given ProductHistoryActivity.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface ProductHistoryInjector {
    void injectProductHistory(final ProductHistoryActivity p0);
}
