package kr.co.dralero.valrazo.presentation.search.view;

/**
 * Injection entry point for TextSearchResultActivity, reached through a cast of the object
 * generatedComponent() returns.
 */
public interface TextSearchResultActivityInjectable {

    void injectTextSearchResultActivity(TextSearchResultActivity instance);
}
