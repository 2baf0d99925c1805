/*
 * Returns a newly built OneOnOneAskDeepLinkPolicy on every provide call, using only the
 * no-argument constructor.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class OneOnOneAskDeepLinkPolicyFactory implements ComponentProvider {
    public static OneOnOneAskDeepLinkPolicy provide() {
        return new OneOnOneAskDeepLinkPolicy();
    }
}
