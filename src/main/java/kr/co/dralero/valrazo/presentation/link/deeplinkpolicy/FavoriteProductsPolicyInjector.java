/*
 * Assigns a ContextIntentFactory and a MainTabIntentFactory to two separate fields of a
 * FavoriteProductsPolicy. Each setter is independent of the other and overwrites its field, null
 * included.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.ContextIntentFactory;
import app.navigation.MainTabIntentFactory;

public abstract class FavoriteProductsPolicyInjector {
    public static void injectCreateFavoriteProductIntent(FavoriteProductsPolicy f, ContextIntentFactory c) {
        f.createFavoriteProductIntent = c;
    }
    public static void injectMainIntent(FavoriteProductsPolicy f, MainTabIntentFactory m) {
        f.mainIntent = m;
    }
}
