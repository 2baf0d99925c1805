/*
 * Three setters for one fragment type. Unlike several neighbouring setter classes, each field name
 * here matches its parameter name, so productDetailIntentFactory and
 * recommendationHerbIntentFactory are the fragment's own field names.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import app.navigation.GoodsIntentFactory;

import app.navigation.RecommendationIntentFactory;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

/**
 * Static setters for HomeOnlyValrazoRecommendationSectionFragment fields. Each stores its argument
 * unchanged, with no checks.
 */
public abstract class HomeOnlyValrazoRecommendationSectionFragmentMembersInjector {

    public static void injectProductDetailIntentFactory(HomeOnlyValrazoRecommendationSectionFragment instance, GoodsIntentFactory productDetailIntentFactory) {
        instance.productDetailIntentFactory = productDetailIntentFactory;
    }

    public static void injectRecommendationHerbIntentFactory(HomeOnlyValrazoRecommendationSectionFragment instance, RecommendationIntentFactory recommendationHerbIntentFactory) {
        instance.recommendationHerbIntentFactory = recommendationHerbIntentFactory;
    }

    /**
     * A later call replaces the stored manager; the previous one is simply dropped from the field.
     */
    public static void injectInternalLinkManager(HomeOnlyValrazoRecommendationSectionFragment instance, InternalLinkManager internalLinkManager) {
        instance.internalLinkManager = internalLinkManager;
    }
}
