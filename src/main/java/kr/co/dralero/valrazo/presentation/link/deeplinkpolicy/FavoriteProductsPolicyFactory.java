/*
 * Builds a new FavoriteProductsPolicy per call, with nothing cached.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class FavoriteProductsPolicyFactory implements Factory {
    public static FavoriteProductsPolicy create() {
        return new FavoriteProductsPolicy();
    }
}
