/*
 * Stores the GoodsIntentFactory in the policy's createProductDetailIntent field, replacing
 * whatever was there.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.GoodsIntentFactory;

public abstract class ProductDetailDeepLinkPolicyInjector {
    public static void injectField(ProductDetailDeepLinkPolicy p, GoodsIntentFactory g) {
        p.createProductDetailIntent = g;
    }
}
