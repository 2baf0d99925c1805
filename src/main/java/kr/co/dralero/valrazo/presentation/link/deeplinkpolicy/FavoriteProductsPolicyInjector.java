package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import navigation.FavoriteProductIntentFactory;
import app.navigation.MainTabIntentFactory;

/**
 * Two independent setters, so call order does not matter; each argument is stored unchanged, null
 * included.
 */
public abstract class FavoriteProductsPolicyInjector {
    public static void injectCreateFavoriteProductIntent(FavoriteProductsPolicy f, FavoriteProductIntentFactory c) {
        f.createFavoriteProductIntent = c;
    }
    public static void injectMainIntent(FavoriteProductsPolicy f, MainTabIntentFactory m) {
        f.mainIntent = m;
    }
}
