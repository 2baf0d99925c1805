/*
 * Static setters that fill three OrderCatalogActivity factory fields: the cart, order-view and
 * review-write intent factories. Each method writes only its own field, so the calls are
 * independent of order. A second call overwrites the first value, and nothing rejects null.
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.ContextIntentFactoryL;
import app.navigation.OptionalIntentFactory;
import app.navigation.StringIntentFactoryC;

public abstract class OrderCatalogInjector {

    public static void injectFirstDependency(OrderCatalogActivity orderCatalogActivity, ContextIntentFactoryL firstDependency) {
        orderCatalogActivity.createCartIntent = firstDependency;
    }

    public static void injectSecondDependency(OrderCatalogActivity orderCatalogActivity, StringIntentFactoryC secondDependency) {
        orderCatalogActivity.createOrderViewIntent = secondDependency;
    }

    public static void injectThirdDependency(OrderCatalogActivity orderCatalogActivity, OptionalIntentFactory thirdDependency) {
        // An OptionalIntentFactory is stored as createReviewWriteIntent.
        orderCatalogActivity.createReviewWriteIntent = thirdDependency;
    }
}
