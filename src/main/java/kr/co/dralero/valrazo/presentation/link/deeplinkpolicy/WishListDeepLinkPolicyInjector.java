package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.MainTabIntentFactory;
import navigation.WishListIntentFactory;

/**
 * setHandler and setDependency fill two separate fields, so call order does not matter.
 */
public abstract class WishListDeepLinkPolicyInjector {
    public static void setHandler(WishListDeepLinkPolicy deepLinkPolicy, MainTabIntentFactory mainIntent) {
        deepLinkPolicy.mainIntent = mainIntent;
    }

    public static void setDependency(WishListDeepLinkPolicy deepLinkPolicy, WishListIntentFactory createWishListIntent) {
        deepLinkPolicy.createWishListIntent = createWishListIntent;
    }
}
