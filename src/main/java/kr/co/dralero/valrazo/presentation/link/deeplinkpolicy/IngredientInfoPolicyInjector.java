/*
 * Puts the EventIntentFactory into the policy's createIngredientInfoIntent field, overwriting what
 * was there.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.EventIntentFactory;

public abstract class IngredientInfoPolicyInjector {
    public static void injectField(IngredientInfoPolicy i, EventIntentFactory e) {
        i.createIngredientInfoIntent = e;
    }
}
