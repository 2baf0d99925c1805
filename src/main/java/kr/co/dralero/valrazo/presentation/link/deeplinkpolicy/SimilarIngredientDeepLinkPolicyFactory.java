/*
 * Returns a new SimilarIngredientDeepLinkPolicy on every provide call. Both of its intent
 * factories are set afterwards by the injector.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class SimilarIngredientDeepLinkPolicyFactory implements ComponentProvider {
    public static SimilarIngredientDeepLinkPolicy provide() {
        return new SimilarIngredientDeepLinkPolicy();
    }
}
