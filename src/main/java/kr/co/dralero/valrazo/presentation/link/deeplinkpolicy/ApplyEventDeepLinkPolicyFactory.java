/*
 * Creates ApplyEventDeepLinkPolicy instances with no constructor arguments; each call to provide
 * returns a new object.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class ApplyEventDeepLinkPolicyFactory implements Factory {
    public static ApplyEventDeepLinkPolicy provide() {
        return new ApplyEventDeepLinkPolicy();
    }
}
