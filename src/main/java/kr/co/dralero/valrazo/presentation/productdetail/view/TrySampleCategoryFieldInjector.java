/*
 * Stores a SampleCategoryIntentFactory in a TrySampleCategoryFragment's factory field,
 * unconditionally, replacing any earlier value.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import navigation.SampleCategoryIntentFactory;

public abstract class TrySampleCategoryFieldInjector {
    public static void injectKey(
            TrySampleCategoryFragment instance,
            SampleCategoryIntentFactory factory
    ) {

        instance.factory = factory;
    }
}
