package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.OrderCatalogIntentFactory;
import app.navigation.OrderViewIntentFactory;

/**
 * Static setters into OrderReturnActivity's public fields; arguments are stored unchecked.
 */
public abstract class OrderReturnInjector {

    public static void injectFirstDependency(OrderReturnActivity orderReturnActivity, OrderCatalogIntentFactory firstDependency) {
        // The catalog factory goes into catalogIntentFactory.
        orderReturnActivity.catalogIntentFactory = firstDependency;
    }

    public static void injectSecondDependency(OrderReturnActivity orderReturnActivity, OrderViewIntentFactory secondDependency) {
        orderReturnActivity.orderViewIntentFactory = secondDependency;
    }
}
