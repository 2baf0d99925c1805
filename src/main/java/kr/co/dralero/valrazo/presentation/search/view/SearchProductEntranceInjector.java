/*
 * Contract with one method that injects dependencies into a given SearchProductEntranceFragment.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface SearchProductEntranceInjector {
    void injectSearchProductEntrance(final SearchProductEntranceFragment p0);
}
