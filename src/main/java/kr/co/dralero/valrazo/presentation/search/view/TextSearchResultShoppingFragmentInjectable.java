package kr.co.dralero.valrazo.presentation.search.view;

/**
 * Injection entry point for TextSearchResultShoppingFragment, reached through a cast of the object
 * generatedComponent() returns.
 */
public interface TextSearchResultShoppingFragmentInjectable {

    void injectTextSearchResultShoppingFragment(TextSearchResultShoppingFragment instance);
}
