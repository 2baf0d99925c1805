/*
 * Writes a MaterialIntentFactory into a FunctionalMaterialFragment's factory field as passed,
 * replacing any earlier value.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import navigation.MaterialIntentFactory;

public abstract class FunctionalMaterialFieldInjector {
    public static void injectKey(
            FunctionalMaterialFragment instance,
            MaterialIntentFactory factory
    ) {

        instance.factory = factory;
    }
}
