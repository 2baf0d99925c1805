/*
 * Returns a new CouponBoxDeepLinkPolicy on every call; no instance is reused.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class CouponBoxDeepLinkPolicyFactory implements Factory {
    public static CouponBoxDeepLinkPolicy create() {
        return new CouponBoxDeepLinkPolicy();
    }
}
