/*
 * Three static setters, each writing one navigation factory into a field of
 * SearchProductAutocompleteFragment; none reads another's field, so their call order does not
 * matter.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactoryC;
import app.navigation.SearchFilterIntentFactory;

public abstract class SearchProductAutocompleteInjector {
    /**
     * Despite the method name, this stores the IntIntentFactoryC in the intIntentFactory field.
     */
    public static void injectAutocompleteQuery(final SearchProductAutocompleteFragment searchProductAutocompleteFragment, final IntIntentFactoryC intIntentFactory) {
        searchProductAutocompleteFragment.intIntentFactory = intIntentFactory;
    }

    /**
     * Despite the method name, this stores the GoodsIntentFactory in goodsIntentFactory.
     */
    public static void injectAutocompletePresenter(final SearchProductAutocompleteFragment searchProductAutocompleteFragment, final GoodsIntentFactory goodsIntentFactory) {
        searchProductAutocompleteFragment.goodsIntentFactory = goodsIntentFactory;
    }

    /**
     * Stores the SearchFilterIntentFactory in searchFilterIntentFactory, replacing any earlier
     * value.
     */
    public static void injectAutocompleteHelper(final SearchProductAutocompleteFragment searchProductAutocompleteFragment, final SearchFilterIntentFactory searchFilterIntentFactory) {
        searchProductAutocompleteFragment.searchFilterIntentFactory = searchFilterIntentFactory;
    }
}
