package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.CartIntentFactory;
import app.navigation.OptionalIntentFactory;
import app.navigation.OrderViewIntentFactory;

/**
 * Static setters into OrderCatalogActivity's public fields; arguments are stored unchecked.
 */
public abstract class OrderCatalogInjector {

    public static void injectFirstDependency(OrderCatalogActivity orderCatalogActivity, CartIntentFactory firstDependency) {
        orderCatalogActivity.cartIntentFactory = firstDependency;
    }

    public static void injectSecondDependency(OrderCatalogActivity orderCatalogActivity, OrderViewIntentFactory secondDependency) {
        orderCatalogActivity.orderViewIntentFactory = secondDependency;
    }

    public static void injectThirdDependency(OrderCatalogActivity orderCatalogActivity, OptionalIntentFactory thirdDependency) {
        // An OptionalIntentFactory is stored as reviewWriteIntentFactory.
        orderCatalogActivity.reviewWriteIntentFactory = thirdDependency;
    }
}
