/*
 * Writes the apply-event intent creator into the createApplyEventIntent field of an existing
 * ApplyEventDeepLinkPolicy. Any earlier value is replaced, and there is no null check.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.ApplyEventIntentCreator;

public abstract class ApplyEventDeepLinkPolicyInjector {
    public static void setDependency(ApplyEventDeepLinkPolicy deepLinkPolicy, ApplyEventIntentCreator createApplyEventIntent) {
        deepLinkPolicy.createApplyEventIntent = createApplyEventIntent;
    }
}
