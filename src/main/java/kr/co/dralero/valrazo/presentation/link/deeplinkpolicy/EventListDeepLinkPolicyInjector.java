/*
 * Stores the CreateBenefitEventIntent in the policy's createBenefitEventIntent field, replacing
 * any earlier value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.CreateBenefitEventIntent;

public abstract class EventListDeepLinkPolicyInjector {
    public static void injectField(EventListDeepLinkPolicy e, CreateBenefitEventIntent b) {
        e.createBenefitEventIntent = b;
    }
}
