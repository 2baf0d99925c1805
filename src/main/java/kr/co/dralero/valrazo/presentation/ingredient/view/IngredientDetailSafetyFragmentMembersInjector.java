/*
 * Two static setters, each writing one navigation factory into its own field of the safety
 * fragment. They touch different fields and neither checks for null, so call order does not
 * matter.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view;

import app.navigation.EventIntentFactory;
import app.navigation.IngredientIntentFactory;

public abstract class IngredientDetailSafetyFragmentMembersInjector {

    public static void injectFirstMember(IngredientDetailSafetyFragment instance,
            EventIntentFactory eventIntentFactory) {
        instance.eventIntentFactory = eventIntentFactory;
    }

    public static void injectSecondMember(IngredientDetailSafetyFragment instance,
            IngredientIntentFactory ingredientIntentFactory) {
        instance.ingredientIntentFactory = ingredientIntentFactory;
    }
}
