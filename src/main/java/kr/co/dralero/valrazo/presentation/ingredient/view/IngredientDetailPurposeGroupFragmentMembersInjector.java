/*
 * Stores the given EventIntentFactory in the fragment's eventIntentFactory field, overwriting any
 * earlier value; a null is stored unchanged.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view;

import app.navigation.EventIntentFactory;

public abstract class IngredientDetailPurposeGroupFragmentMembersInjector {

    public static void injectMember(IngredientDetailPurposeGroupFragment instance,
            EventIntentFactory eventIntentFactory) {
        instance.eventIntentFactory = eventIntentFactory;
    }
}
