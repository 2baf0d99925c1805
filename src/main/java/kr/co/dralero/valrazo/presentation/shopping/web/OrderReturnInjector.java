/*
 * Static setters that store two factories on OrderReturnActivity, one for the order catalog and a
 * StringIntentFactoryC for the order view. Each touches only its own field, so order does not
 * matter, and calling one again replaces the earlier value unchecked.
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.CreateOrderCatalogIntent;
import app.navigation.StringIntentFactoryC;

public abstract class OrderReturnInjector {

    public static void injectFirstDependency(OrderReturnActivity orderReturnActivity, CreateOrderCatalogIntent firstDependency) {
        // The catalog factory goes into createOrderCatalogIntent.
        orderReturnActivity.createOrderCatalogIntent = firstDependency;
    }

    public static void injectSecondDependency(OrderReturnActivity orderReturnActivity, StringIntentFactoryC secondDependency) {
        orderReturnActivity.createOrderViewIntent = secondDependency;
    }
}
