/*
 * Static setters that store two factories on OrderExchangeActivity, one for the order catalog and
 * a StringIntentFactoryC for the order view. The two fields are separate, so call order is
 * irrelevant, and a repeated call overwrites the stored value without a null check.
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.CreateOrderCatalogIntent;
import app.navigation.StringIntentFactoryC;

public abstract class OrderExchangeInjector {

    public static void injectFirstDependency(OrderExchangeActivity orderExchangeActivity, CreateOrderCatalogIntent firstDependency) {
        // The catalog factory goes into createOrderCatalogIntent.
        orderExchangeActivity.createOrderCatalogIntent = firstDependency;
    }

    public static void injectSecondDependency(OrderExchangeActivity orderExchangeActivity, StringIntentFactoryC secondDependency) {
        orderExchangeActivity.createOrderViewIntent = secondDependency;
    }
}
