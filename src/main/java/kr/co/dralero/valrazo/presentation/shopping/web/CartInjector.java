package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.WebIntentFactory;

public abstract class CartInjector {

    /**
     * The web factory is stored as createSettleIntent; nothing here checks for null.
     */
    public static void injectDependency(CartActivity cartActivity, WebIntentFactory firstDependency) {
        cartActivity.createSettleIntent = firstDependency;
    }
}
