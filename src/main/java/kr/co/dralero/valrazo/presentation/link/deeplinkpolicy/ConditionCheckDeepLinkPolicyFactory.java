/*
 * Creates a ConditionCheckDeepLinkPolicy through its no-argument constructor and returns a
 * separate instance on every provide call. Nothing else is configured here.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ConditionCheckDeepLinkPolicyFactory implements ComponentProvider {
    public static ConditionCheckDeepLinkPolicy provide() {
        return new ConditionCheckDeepLinkPolicy();
    }
}
