package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import navigation.TodayBenefitsIntentFactory;

/**
 * Stores the factory in createTodayBenefitsIntent unchanged, with no null check.
 */
public abstract class TodayBenefitDeepLinkPolicyInjector {
    public static void injectField(TodayBenefitDeepLinkPolicy t, TodayBenefitsIntentFactory c) {
        t.createTodayBenefitsIntent = c;
    }
}
