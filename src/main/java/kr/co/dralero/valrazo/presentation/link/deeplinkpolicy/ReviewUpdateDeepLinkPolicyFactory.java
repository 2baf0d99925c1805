/*
 * Returns a new ReviewUpdateDeepLinkPolicy from every provide call, built through its no-argument
 * constructor.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ReviewUpdateDeepLinkPolicyFactory implements ComponentProvider {
    public static ReviewUpdateDeepLinkPolicy provide() {
        return new ReviewUpdateDeepLinkPolicy();
    }
}
