/*
 * Static setters for HomeSkinTypeCategorySectionFragment. Each parameter name matches its field
 * name, so createProductDetailIntent, createRecommendationHerbIntent and internalLinkManager are
 * written directly. No setter checks for null, and each call overwrites the field's previous
 * value.
 */
package kr.co.dralero.valrazo.presentation.home.view;

import app.navigation.GoodsIntentFactory;

import app.navigation.RecommendationIntentFactory;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

public abstract class HomeSkinTypeCategorySectionFragmentMembersInjector {

    public static void injectCreateProductDetailIntent(HomeSkinTypeCategorySectionFragment instance, GoodsIntentFactory createProductDetailIntent) {
        instance.createProductDetailIntent = createProductDetailIntent;
    }

    public static void injectCreateRecommendationHerbIntent(HomeSkinTypeCategorySectionFragment instance, RecommendationIntentFactory createRecommendationHerbIntent) {
        instance.createRecommendationHerbIntent = createRecommendationHerbIntent;
    }

    public static void injectInternalLinkManager(HomeSkinTypeCategorySectionFragment instance, InternalLinkManager internalLinkManager) {
        instance.internalLinkManager = internalLinkManager;
    }
}
