/*
 * A single static setter that stores an OptionalIntentFactory on OrderViewActivity; calling it
 * again replaces the stored factory.
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import app.navigation.OptionalIntentFactory;

public abstract class OrderViewInjector {

    public static void injectDependency(OrderViewActivity orderViewActivity, OptionalIntentFactory firstDependency) {
        // An OptionalIntentFactory is stored as createReviewWriteIntent, unchecked.
        orderViewActivity.createReviewWriteIntent = firstDependency;
    }
}
