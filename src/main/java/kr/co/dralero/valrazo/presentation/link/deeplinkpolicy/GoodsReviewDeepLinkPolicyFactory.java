/*
 * Each provide call yields a separate GoodsReviewDeepLinkPolicy, built with its no-argument
 * constructor.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class GoodsReviewDeepLinkPolicyFactory implements ComponentProvider {
    public static GoodsReviewDeepLinkPolicy provide() {
        return new GoodsReviewDeepLinkPolicy();
    }
}
