/*
 * Each call yields a distinct SampleGoodsRequestDeepLinkPolicy built with its no-argument
 * constructor.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class SampleGoodsRequestDeepLinkPolicyFactory implements Factory {
    public static SampleGoodsRequestDeepLinkPolicy create() {
        return new SampleGoodsRequestDeepLinkPolicy();
    }
}
