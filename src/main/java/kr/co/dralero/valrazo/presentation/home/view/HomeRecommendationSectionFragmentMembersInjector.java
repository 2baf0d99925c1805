/*
 * Two static setters for HomeRecommendationSectionFragment. The Creator-named parameters are
 * stored in the createProductDetailIntent and createRecommendationHerbIntent fields, and this
 * class sets no InternalLinkManager.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import app.navigation.GoodsIntentFactory;

import app.navigation.RecommendationIntentFactory;

public abstract class HomeRecommendationSectionFragmentMembersInjector {

    public static void injectProductDetailIntentCreator(HomeRecommendationSectionFragment instance, GoodsIntentFactory productDetailIntentCreator) {
        instance.createProductDetailIntent = productDetailIntentCreator;
    }

    public static void injectRecommendationHerbIntentCreator(HomeRecommendationSectionFragment instance, RecommendationIntentFactory recommendationHerbIntentCreator) {
        instance.createRecommendationHerbIntent = recommendationHerbIntentCreator;
    }
}
