/*
 * Static setters for HomeNowPopularProductFragment. Setter names follow the parameters, but the
 * values land in the fragment's createProductDetailIntent, createRecommendationHerbIntent and
 * internalLinkManager fields.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import app.navigation.GoodsIntentFactory;

import app.navigation.RecommendationIntentFactory;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

public abstract class HomeNowPopularProductFragmentMembersInjector {

    /**
     * Writes createProductDetailIntent, not a field named productDetailIntentFactory.
     */
    public static void injectProductDetailIntentFactory(HomeNowPopularProductFragment instance, GoodsIntentFactory productDetailIntentFactory) {
        instance.createProductDetailIntent = productDetailIntentFactory;
    }

    /**
     * Writes createRecommendationHerbIntent, so search for that name when tracing the value.
     */
    public static void injectRecommendationHerbIntentFactory(HomeNowPopularProductFragment instance, RecommendationIntentFactory recommendationHerbIntentFactory) {
        instance.createRecommendationHerbIntent = recommendationHerbIntentFactory;
    }

    public static void injectInternalLinkManager(HomeNowPopularProductFragment instance, InternalLinkManager internalLinkManager) {
        instance.internalLinkManager = internalLinkManager;
    }
}
