/*
 * Stores an IntIntentFactoryC into the policy's createBrandIntent field, overwriting any prior
 * value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.IntIntentFactoryC;

public abstract class BrandPolicyInjector {
    public static void injectField(BrandPolicy b, IntIntentFactoryC i) {
        b.createBrandIntent = i;
    }
}
