/*
 * Returns a new FavoriteIngredientsDeepLinkPolicy on each call; instances are never cached or
 * shared.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class FavoriteIngredientsDeepLinkPolicyFactory implements Factory {
    public static FavoriteIngredientsDeepLinkPolicy create() {
        return new FavoriteIngredientsDeepLinkPolicy();
    }
}
