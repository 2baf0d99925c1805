/*
 * Stores the given EventIntentFactory in the fragment's eventIntentFactory field, replacing any
 * earlier value; a null is stored unchanged.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view;

import app.navigation.EventIntentFactory;

public abstract class IngredientDetailSkinTypeFragmentMembersInjector {

    public static void injectMember(IngredientDetailSkinTypeFragment instance,
            EventIntentFactory eventIntentFactory) {
        instance.eventIntentFactory = eventIntentFactory;
    }
}
