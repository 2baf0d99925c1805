/*
 * Static setters that store a MainTabIntentFactory and a ProductIntentFactory into a
 * ShoppingEventView's fields, which must therefore be visible within this package. Each call
 * overwrites any earlier value.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent;

import app.navigation.MainTabIntentFactory;
import app.navigation.ProductIntentFactory;

public abstract class ShoppingEventLayout_MembersInjector {
    public static void injectMainTabIntentFactory(ShoppingEventView shoppingEventView, MainTabIntentFactory mainTabIntentFactory) {
        shoppingEventView.mainTabIntentFactory = mainTabIntentFactory;
    }

    public static void injectProductIntentFactory(ShoppingEventView shoppingEventView, ProductIntentFactory productIntentFactory) {
        shoppingEventView.productIntentFactory = productIntentFactory;
    }
}
