/*
 * Writes the CreateOrderCatalogIntent into the policy's createOrderCatalogIntent field, replacing
 * any earlier value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.CreateOrderCatalogIntent;

public abstract class OrderCatalogDeepLinkPolicyInjector {
    public static void injectField(OrderCatalogDeepLinkPolicy o, CreateOrderCatalogIntent c) {
        o.createOrderCatalogIntent = c;
    }
}
