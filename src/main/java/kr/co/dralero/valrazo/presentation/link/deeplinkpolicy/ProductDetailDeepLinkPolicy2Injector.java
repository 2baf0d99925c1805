/*
 * Assigns a GoodsIntentFactory to the policy's createProductDetailIntent field, overwriting any
 * prior factory; the argument is not validated.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.GoodsIntentFactory;

public abstract class ProductDetailDeepLinkPolicy2Injector {
    public static void setDependency(ProductDetailDeepLinkPolicy2 deepLinkPolicy, GoodsIntentFactory createProductDetailIntent) {
        deepLinkPolicy.createProductDetailIntent = createProductDetailIntent;
    }
}
