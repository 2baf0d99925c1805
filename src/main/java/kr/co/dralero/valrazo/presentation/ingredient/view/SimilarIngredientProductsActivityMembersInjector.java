/*
 * Two static setters: one stores a GoodsIntentFactory in brandProductsIntentFactory, the other a
 * BrazeTracker in brazeTracker. They write separate fields, so order does not matter, and neither
 * checks for null.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.GoodsIntentFactory;

public abstract class SimilarIngredientProductsActivityMembersInjector {

    public static void injectFirstMember(SimilarIngredientProductsActivity instance,
            GoodsIntentFactory brandProductsIntentFactory) {
        instance.brandProductsIntentFactory = brandProductsIntentFactory;
    }

    public static void injectSecondMember(SimilarIngredientProductsActivity instance,
            BrazeTracker brazeTracker) {
        instance.brazeTracker = brazeTracker;
    }
}
