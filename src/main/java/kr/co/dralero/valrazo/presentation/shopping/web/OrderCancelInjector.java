/*
 * Static setters that put two intent factories into OrderCancelActivity: a ContextIntentFactoryI
 * for the order catalog and a StringIntentFactoryC for the order view. Each is a plain assignment
 * that replaces any earlier value.
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.ContextIntentFactoryI;
import app.navigation.StringIntentFactoryC;

public abstract class OrderCancelInjector {

    public static void injectFirstDependency(OrderCancelActivity orderCancelActivity, ContextIntentFactoryI firstDependency) {
        orderCancelActivity.createOrderCatalogIntent = firstDependency;
    }

    public static void injectSecondDependency(OrderCancelActivity orderCancelActivity, StringIntentFactoryC secondDependency) {
        orderCancelActivity.createOrderViewIntent = secondDependency;
    }
}
