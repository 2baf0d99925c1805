/*
 * Returns a new AdEventContentDeepLinkPolicy on every call, never a shared instance.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class AdEventContentDeepLinkPolicyFactory implements Factory {
    public static AdEventContentDeepLinkPolicy create() {
        return new AdEventContentDeepLinkPolicy();
    }
}
