/*
 * Fills two fields of a ProductInformationDeepLinkPolicy: setDependency stores the
 * GoodsIntentFactory in createProductDetailIntent, and setListener stores the
 * DeepLinkProductIdConverter. Each setter touches only its own field, so they can run in either
 * order.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import kr.co.dralero.valrazo.presentation.link.DeepLinkProductIdConverter;
import app.navigation.GoodsIntentFactory;

public abstract class ProductIdDeepLinkPolicyInjector {
    public static void setDependency(ProductInformationDeepLinkPolicy deepLinkPolicy, GoodsIntentFactory createProductDetailIntent) {
        deepLinkPolicy.createProductDetailIntent = createProductDetailIntent;
    }

    public static void setListener(ProductInformationDeepLinkPolicy deepLinkPolicy, DeepLinkProductIdConverter deepLinkProductIdConverter) {
        deepLinkPolicy.deepLinkProductIdConverter = deepLinkProductIdConverter;
    }
}
