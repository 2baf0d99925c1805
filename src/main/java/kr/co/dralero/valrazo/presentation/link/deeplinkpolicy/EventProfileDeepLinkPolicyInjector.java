/*
 * Assigns a ReviewListIntentFactory to the policy's createEventProfileIntent field. The reference
 * is stored as given, without checks.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.ReviewListIntentFactory;

public abstract class EventProfileDeepLinkPolicyInjector {
    public static void setDependency(EventProfileDeepLinkPolicy deepLinkPolicy, ReviewListIntentFactory createEventProfileIntent) {
        deepLinkPolicy.createEventProfileIntent = createEventProfileIntent;
    }
}
