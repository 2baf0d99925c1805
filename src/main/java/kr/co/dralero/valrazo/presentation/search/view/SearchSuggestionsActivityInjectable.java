package kr.co.dralero.valrazo.presentation.search.view;

/**
 * Implemented by the object generatedComponent() returns. SearchSuggestionsHiltActivity casts to it
 * to inject itself.
 */
public interface SearchSuggestionsActivityInjectable {

    void injectSearchSuggestionsActivity(SearchSuggestionsActivity instance);
}
