/*
 * Static setters that store the three intent factories a SearchSuggestionsActivity uses, one field
 * each; they share no state, so any call order gives the same result.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactoryC;
import app.navigation.SearchFilterIntentFactory;

public abstract class SearchSuggestionsActivityInjector {

    /**
     * The IntIntentFactoryC is stored as createBrandIntent.
     */
    public static void injectFirstDependency(SearchSuggestionsActivity instance,
                                             IntIntentFactoryC createBrandIntent) {
        instance.createBrandIntent = createBrandIntent;
    }

    /**
     * A GoodsIntentFactory fills createProductIntent.
     */
    public static void injectSecondDependency(SearchSuggestionsActivity instance,
                                              GoodsIntentFactory createProductIntent) {
        instance.createProductIntent = createProductIntent;
    }

    /**
     * A SearchFilterIntentFactory fills createTextSearchResultIntent.
     */
    public static void injectThirdDependency(SearchSuggestionsActivity instance,
                                             SearchFilterIntentFactory createTextSearchResultIntent) {
        instance.createTextSearchResultIntent = createTextSearchResultIntent;
    }
}
