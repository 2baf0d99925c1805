/*
 * Creates one new MyReviewDeepLinkPolicy per provide call; its intent factory is injected
 * separately afterwards.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class MyReviewDeepLinkPolicyFactory implements ComponentProvider {
    public static MyReviewDeepLinkPolicy provide() {
        return new MyReviewDeepLinkPolicy();
    }
}
