/*
 * Static setters for HomeRecentlyProductIngredientSimilarFragment, each assigning one argument to
 * one fragment field. The abstract class keeps no state and is never instantiated.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import app.navigation.CompareIntentFactory;

import app.navigation.GoodsIntentFactory;

import app.navigation.RecommendationIntentFactory;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

public abstract class HomeRecentlyProductIngredientSimilarFragmentMembersInjector {

    /**
     * The ingredientCompareIntentFactory argument lands in createIngredientCompareIntent; in this
     * class the field names differ from the setter names.
     */
    public static void injectIngredientCompareIntentFactory(HomeRecentlyProductIngredientSimilarFragment instance, CompareIntentFactory ingredientCompareIntentFactory) {
        instance.createIngredientCompareIntent = ingredientCompareIntentFactory;
    }

    public static void injectProductDetailIntentFactory(HomeRecentlyProductIngredientSimilarFragment instance, GoodsIntentFactory productDetailIntentFactory) {
        instance.createProductDetailIntent = productDetailIntentFactory;
    }

    public static void injectRecommendationHerbIntentFactory(HomeRecentlyProductIngredientSimilarFragment instance, RecommendationIntentFactory recommendationHerbIntentFactory) {
        instance.createRecommendationHerbIntent = recommendationHerbIntentFactory;
    }

    /**
     * Despite the setter's name, this writes internalLinkManager; no linkManager field is touched.
     */
    public static void injectLinkManager(HomeRecentlyProductIngredientSimilarFragment instance, InternalLinkManager linkManager) {
        instance.internalLinkManager = linkManager;
    }
}
