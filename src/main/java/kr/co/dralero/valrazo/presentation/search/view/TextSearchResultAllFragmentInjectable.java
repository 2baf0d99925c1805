package kr.co.dralero.valrazo.presentation.search.view;

/**
 * Injection entry point for TextSearchResultAllFragment, reached through a cast of the object
 * generatedComponent() returns.
 */
public interface TextSearchResultAllFragmentInjectable {

    void injectTextSearchResultAllFragment(TextSearchResultAllFragment instance);
}
