/*
 * Stores the given PointIntentFactory in the activity's createFaqIntent field; there is no null
 * check, so a null is stored as is.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view;

import app.navigation.PointIntentFactory;

public abstract class IngredientDetailActivityMembersInjector {

    public static void injectMember(IngredientDetailActivity instance,
            PointIntentFactory faqIntentFactory) {
        instance.createFaqIntent = faqIntentFactory;
    }
}
