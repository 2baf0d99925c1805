/*
 * Returns a newly constructed EventProfileDeepLinkPolicy from each provide call; no dependencies
 * are passed to the constructor.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class EventProfileDeepLinkPolicyFactory implements ComponentProvider {
    public static EventProfileDeepLinkPolicy provide() {
        return new EventProfileDeepLinkPolicy();
    }
}
