/*
 * Creates one ShoppingMainDeepLinkPolicy per provide call; the main-tab intent factory is attached
 * later by its injector.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ShoppingMainDeepLinkPolicyFactory implements ComponentProvider {
    public static ShoppingMainDeepLinkPolicy provide() {
        return new ShoppingMainDeepLinkPolicy();
    }
}
