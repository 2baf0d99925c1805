package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import navigation.OrderCatalogIntentFactory;

/**
 * Stores the factory in createOrderCatalogIntent as given, null included.
 */
public abstract class OrderCatalogDeepLinkPolicyInjector {
    public static void injectField(OrderCatalogDeepLinkPolicy o, OrderCatalogIntentFactory c) {
        o.createOrderCatalogIntent = c;
    }
}
