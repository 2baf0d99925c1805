/*
 * Callback called with a chosen search result's integer type, keyword and name.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface SearchResultSelectionListener {
    void onResultSelected(int resultType, String resultKeyword, String resultName);
}
