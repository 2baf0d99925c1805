package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import navigation.BenefitEventIntentFactory;

/**
 * Stores the factory in createBenefitEventIntent unchanged, null included.
 */
public abstract class EventListDeepLinkPolicyInjector {
    public static void injectField(EventListDeepLinkPolicy e, BenefitEventIntentFactory b) {
        e.createBenefitEventIntent = b;
    }
}
