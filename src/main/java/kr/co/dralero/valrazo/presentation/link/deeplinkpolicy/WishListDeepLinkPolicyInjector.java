/*
 * Sets two fields on a WishGoodsListDeepLinkPolicy: setHandler stores the MainTabIntentFactory in
 * mainIntent, and setDependency stores the ContextIntentFactoryP in createWishListIntent. The
 * setters are independent and overwrite prior values.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.MainTabIntentFactory;
import app.navigation.ContextIntentFactoryP;

public abstract class WishListDeepLinkPolicyInjector {
    public static void setHandler(WishGoodsListDeepLinkPolicy deepLinkPolicy, MainTabIntentFactory mainIntent) {
        deepLinkPolicy.mainIntent = mainIntent;
    }

    public static void setDependency(WishGoodsListDeepLinkPolicy deepLinkPolicy, ContextIntentFactoryP createWishListIntent) {
        deepLinkPolicy.createWishListIntent = createWishListIntent;
    }
}
