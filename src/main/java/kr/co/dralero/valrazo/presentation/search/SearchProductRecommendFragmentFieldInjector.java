/*
 * Static setters that give a SearchProductRecommendFragment its GoodsIntentFactory,
 * SearchFilterIntentFactory and InternalLinkManager, each by assigning one field; the three are
 * independent and can be called in any order.
 */
package kr.co.dralero.valrazo.presentation.search;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

import app.navigation.GoodsIntentFactory;
import app.navigation.SearchFilterIntentFactory;

public abstract class SearchProductRecommendFragmentFieldInjector {
    public static void injectGoodsIntentFactory(SearchProductRecommendFragment object,
            GoodsIntentFactory goodsIntentFactory) {
        object.goodsIntentFactory = goodsIntentFactory;
    }

    public static void injectSearchFilterIntentFactory(SearchProductRecommendFragment object,
            SearchFilterIntentFactory searchFilterIntentFactory) {
        object.searchFilterIntentFactory = searchFilterIntentFactory;
    }

    /**
     * Stores the manager as given, so passing null leaves the field null.
     */
    public static void injectInternalLinkManager(SearchProductRecommendFragment object,
            InternalLinkManager internalLinkManager) {
        object.internalLinkManager = internalLinkManager;
    }
}
