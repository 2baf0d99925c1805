package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import navigation.BrandIntentFactory;

/**
 * Stores the BrandIntentFactory in createBrandIntent unchanged, with no null check.
 */
public abstract class BrandPolicyInjector {
    public static void injectField(BrandPolicy b, BrandIntentFactory i) {
        b.createBrandIntent = i;
    }
}
