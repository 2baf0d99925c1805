/*
 * Puts the given CreateCouponBoxIntent into the policy's createCouponBoxIntent field, replacing
 * whatever was there.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.CreateCouponBoxIntent;

public abstract class CouponBoxDeepLinkPolicyInjector {
    public static void injectField(CouponBoxDeepLinkPolicy c, CreateCouponBoxIntent c1) {
        c.createCouponBoxIntent = c1;
    }
}
