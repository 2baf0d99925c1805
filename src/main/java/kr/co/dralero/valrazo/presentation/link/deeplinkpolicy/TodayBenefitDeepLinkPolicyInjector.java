/*
 * Puts the CreateTodayBenefitsIntent into the policy's createTodayBenefitsIntent field, replacing
 * whatever was there.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.CreateTodayBenefitsIntent;

public abstract class TodayBenefitDeepLinkPolicyInjector {
    public static void injectField(TodayBenefitDeepLinkPolicy t, CreateTodayBenefitsIntent c) {
        t.createTodayBenefitsIntent = c;
    }
}
