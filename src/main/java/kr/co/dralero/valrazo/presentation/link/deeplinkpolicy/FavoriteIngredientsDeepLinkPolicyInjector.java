/*
 * Writes a BasicIntentFactory and a MainTabIntentFactory into two fields of a
 * FavoriteIngredientsDeepLinkPolicy. The two setters touch different fields, so they can run in
 * either order. Each stores its value as given.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.BasicIntentFactory;
import app.navigation.MainTabIntentFactory;

public abstract class FavoriteIngredientsDeepLinkPolicyInjector {
    public static void injectCreateFavoriteIngredientIntent(FavoriteIngredientsDeepLinkPolicy f, BasicIntentFactory b) {
        f.createFavoriteIngredientIntent = b;
    }
    public static void injectMainIntent(FavoriteIngredientsDeepLinkPolicy f, MainTabIntentFactory m) {
        f.mainIntent = m;
    }
}
