/*
 * Stores the given IngredientIntentFactory in the activity's createIngredientSearchResultIntent
 * field; a repeated call overwrites it, and a null is stored unchanged.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view;

import app.navigation.IngredientIntentFactory;

public abstract class SimilarIngredientEntranceActivityMembersInjector {

    public static void injectMember(SimilarIngredientEntranceActivity instance,
            IngredientIntentFactory createIngredientSearchResultIntent) {
        instance.createIngredientSearchResultIntent = createIngredientSearchResultIntent;
    }
}
