/*
 * Static setters that store the two intent factories a SearchRecentlyViewedActivity uses; each
 * writes one field, so either order works.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.IntIntentFactoryC;
import app.navigation.SearchFilterIntentFactory;

public abstract class SearchRecentlyViewedActivityInjector {

    public static void injectFirstDependency(SearchRecentlyViewedActivity instance,
                                             IntIntentFactoryC searchProvider) {
        instance.searchProvider = searchProvider;
    }

    /**
     * A SearchFilterIntentFactory lands in createTextSearchResultIntent, not in a field named
     * after the parameter.
     */
    public static void injectSecondDependency(SearchRecentlyViewedActivity instance,
                                              SearchFilterIntentFactory textSearchResultIntentFactory) {
        instance.createTextSearchResultIntent = textSearchResultIntentFactory;
    }
}
