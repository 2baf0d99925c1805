/*
 * Static setters for the six intent factories a TextSearchResultActivity keeps in fields. Each
 * method only assigns its argument, so they can run in any order, and a null argument leaves the
 * field null.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.CouponListIntentFactory;
import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactoryC;
import app.navigation.ListingIntentFactory;
import app.navigation.MainTabIntentFactory;
import app.navigation.SearchFilterIntentFactory;

public abstract class TextSearchResultActivityInjector {

    public static void injectFirstDependency(TextSearchResultActivity instance,
                                             IntIntentFactoryC createBrandIntent) {
        instance.createBrandIntent = createBrandIntent;
    }

    /**
     * A MainTabIntentFactory fills createMainIntent.
     */
    public static void injectSecondDependency(TextSearchResultActivity instance,
                                              MainTabIntentFactory createMainIntent) {
        instance.createMainIntent = createMainIntent;
    }

    public static void injectThirdDependency(TextSearchResultActivity instance,
                                             GoodsIntentFactory createProductIntent) {
        instance.createProductIntent = createProductIntent;
    }

    /**
     * A CouponListIntentFactory is stored as createCategoryIntent, so the field name does not
     * follow the parameter type.
     */
    public static void injectFourthDependency(TextSearchResultActivity instance,
                                              CouponListIntentFactory createCategoryIntent) {
        instance.createCategoryIntent = createCategoryIntent;
    }

    /**
     * Likewise, a ListingIntentFactory goes into createSearchSuggestionsIntent.
     */
    public static void injectFifthDependency(TextSearchResultActivity instance,
                                             ListingIntentFactory createSearchSuggestionsIntent) {
        instance.createSearchSuggestionsIntent = createSearchSuggestionsIntent;
    }

    /**
     * A SearchFilterIntentFactory goes into createTextSearchResultIntent.
     */
    public static void injectSixthDependency(TextSearchResultActivity instance,
                                             SearchFilterIntentFactory createTextSearchResultIntent) {
        instance.createTextSearchResultIntent = createTextSearchResultIntent;
    }
}
