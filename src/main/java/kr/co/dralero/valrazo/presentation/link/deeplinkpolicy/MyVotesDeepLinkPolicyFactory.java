/*
 * Each provide call constructs and returns a distinct MyVotesDeepLinkPolicy, which
 * MyVotesDeepLinkPolicyInjector configures later.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class MyVotesDeepLinkPolicyFactory implements ComponentProvider {
    public static MyVotesDeepLinkPolicy provide() {
        return new MyVotesDeepLinkPolicy();
    }
}
