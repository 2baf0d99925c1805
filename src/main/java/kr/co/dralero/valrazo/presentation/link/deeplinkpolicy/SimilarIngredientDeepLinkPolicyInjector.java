/*
 * Sets two intent factories on a SimilarIngredientDeepLinkPolicy: setDependency stores the
 * FaqIntentFactory in createSimilarIngredientEntranceIntent, and setListener stores the
 * TabIntentFactory in similarIngredientProductsIntent. Each setter writes only its own field, so
 * their order is free.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.FaqIntentFactory;
import app.navigation.TabIntentFactory;

public abstract class SimilarIngredientDeepLinkPolicyInjector {
    public static void setDependency(SimilarIngredientDeepLinkPolicy deepLinkPolicy, FaqIntentFactory createSimilarIngredientEntranceIntent) {
        deepLinkPolicy.createSimilarIngredientEntranceIntent = createSimilarIngredientEntranceIntent;
    }

    public static void setListener(SimilarIngredientDeepLinkPolicy deepLinkPolicy, TabIntentFactory similarIngredientProductsIntent) {
        deepLinkPolicy.similarIngredientProductsIntent = similarIngredientProductsIntent;
    }
}
