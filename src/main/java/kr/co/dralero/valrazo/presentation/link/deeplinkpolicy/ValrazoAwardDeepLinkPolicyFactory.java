/*
 * Returns a new ValrazoAwardDeepLinkPolicy from each provide call; its award intent factory is
 * injected separately.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ValrazoAwardDeepLinkPolicyFactory implements ComponentProvider {
    public static ValrazoAwardDeepLinkPolicy provide() {
        return new ValrazoAwardDeepLinkPolicy();
    }
}
