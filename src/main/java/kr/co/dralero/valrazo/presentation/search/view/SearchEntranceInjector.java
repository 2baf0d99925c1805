/*
 * Contract with one method that injects dependencies into a given SearchEntranceActivity.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface SearchEntranceInjector {
    void injectSearchEntrance(final SearchEntranceActivity p0);
}
