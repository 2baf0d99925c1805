package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.OrderCatalogIntentFactory;
import app.navigation.OrderViewIntentFactory;

/**
 * Static setters into OrderCancelActivity's public fields; arguments are stored unchecked.
 */
public abstract class OrderCancelInjector {

    public static void injectFirstDependency(OrderCancelActivity orderCancelActivity, OrderCatalogIntentFactory firstDependency) {
        // Field is orderCatalogIntentFactory here, unlike catalogIntentFactory in exchange and
        // return.
        orderCancelActivity.orderCatalogIntentFactory = firstDependency;
    }

    public static void injectSecondDependency(OrderCancelActivity orderCancelActivity, OrderViewIntentFactory secondDependency) {
        orderCancelActivity.orderViewIntentFactory = secondDependency;
    }
}
