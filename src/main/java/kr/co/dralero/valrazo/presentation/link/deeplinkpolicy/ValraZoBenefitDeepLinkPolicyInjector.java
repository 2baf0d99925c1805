/*
 * Writes the MainTabIntentFactory into the policy's mainIntent field, replacing any earlier value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.MainTabIntentFactory;

public abstract class ValraZoBenefitDeepLinkPolicyInjector {
    public static void injectField(ValraZoBenefitDeepLinkPolicy h, MainTabIntentFactory f) {
        h.mainIntent = f;
    }
}
