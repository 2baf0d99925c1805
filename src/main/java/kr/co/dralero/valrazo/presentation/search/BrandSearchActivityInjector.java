/*
 * Assigns an IntIntentFactoryC to the intIntentFactoryC field of a BrandSearchActivity, with no
 * check on the value.
 */
package kr.co.dralero.valrazo.presentation.search;

import app.navigation.IntIntentFactoryC;

public abstract class BrandSearchActivityInjector {
    public static void injectIntIntentFactory(BrandSearchActivity object,
            IntIntentFactoryC intIntentFactoryC) {
        object.intIntentFactoryC = intIntentFactoryC;
    }
}
