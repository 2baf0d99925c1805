/*
 * Sets the two navigation fields of a FavoriteBrandsDeepLinkPolicy: setListener stores the
 * CreateFavoriteBrandIntent, and setDependency stores the MainTabIntentFactory in mainIntent. The
 * setters are independent, so either may run first, and a repeat call overwrites its field.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.CreateFavoriteBrandIntent;
import app.navigation.MainTabIntentFactory;

public abstract class FavoriteBrandsDeepLinkPolicyInjector {
    public static void setListener(FavoriteBrandsDeepLinkPolicy deepLinkPolicy, CreateFavoriteBrandIntent createFavoriteBrandIntent) {
        deepLinkPolicy.createFavoriteBrandIntent = createFavoriteBrandIntent;
    }

    public static void setDependency(FavoriteBrandsDeepLinkPolicy deepLinkPolicy, MainTabIntentFactory mainIntent) {
        deepLinkPolicy.mainIntent = mainIntent;
    }
}
