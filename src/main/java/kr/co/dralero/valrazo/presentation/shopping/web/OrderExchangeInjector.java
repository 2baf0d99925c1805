package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.OrderCatalogIntentFactory;
import app.navigation.OrderViewIntentFactory;

/**
 * Static setters into OrderExchangeActivity's public fields; arguments are stored unchecked.
 */
public abstract class OrderExchangeInjector {

    public static void injectFirstDependency(OrderExchangeActivity orderExchangeActivity, OrderCatalogIntentFactory firstDependency) {
        // The catalog factory goes into catalogIntentFactory.
        orderExchangeActivity.catalogIntentFactory = firstDependency;
    }

    public static void injectSecondDependency(OrderExchangeActivity orderExchangeActivity, OrderViewIntentFactory secondDependency) {
        orderExchangeActivity.orderViewIntentFactory = secondDependency;
    }
}
