/*
 * Returns a fresh IngredientInfoPolicy each time, with nothing cached.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class IngredientInfoPolicyFactory implements Factory {
    public static IngredientInfoPolicy create() {
        return new IngredientInfoPolicy();
    }
}
