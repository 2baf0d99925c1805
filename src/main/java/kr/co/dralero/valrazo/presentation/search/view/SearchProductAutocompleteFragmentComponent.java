/*
 * One-method contract that takes a SearchProductAutocompleteFragment instance for injection.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface SearchProductAutocompleteFragmentComponent {
    void inject(SearchProductAutocompleteFragment fragment);
}
