/*
 * Static setters that fill five WishListActivity fields: the cart, product-detail and
 * herb-recommendation intent factories, the InternalLinkManager and a BrazeTracker. Each method
 * assigns exactly one field without checking for null, so they can run in any order, and calling
 * one twice keeps only the last value.
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.CartIntentFactory;
import app.navigation.GoodsIntentFactory;
import app.navigation.RecommendationHerbIntentFactory;
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

public abstract class WishListInjector {

    public static void injectFirstDependency(WishListActivity wishListActivity, CartIntentFactory firstDependency) {
        wishListActivity.createCartIntent = firstDependency;
    }

    public static void injectSecondDependency(WishListActivity wishListActivity, GoodsIntentFactory secondDependency) {
        wishListActivity.createProductDetailIntent = secondDependency;
    }

    public static void injectThirdDependency(WishListActivity wishListActivity, RecommendationHerbIntentFactory thirdDependency) {
        // This takes a RecommendationHerbIntentFactory, whereas CompleteInjector uses a
        // RecommendationIntentFactory for its recommendation field.
        wishListActivity.createRecommendationHerbIntent = thirdDependency;
    }

    public static void injectFourthDependency(WishListActivity wishListActivity, InternalLinkManager fourthDependency) {
        wishListActivity.internalLinkManager = fourthDependency;
    }

    public static void injectFifthDependency(WishListActivity wishListActivity, BrazeTracker fifthDependency) {
        wishListActivity.myBraze = fifthDependency;
    }
}
