/*
 * Stores the MainTabIntentFactory in the policy's mainIntent field, replacing any earlier value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.MainTabIntentFactory;

public abstract class HomeDeepLinkPolicyInjector {
    public static void injectField(HomeDeepLinkPolicy h, MainTabIntentFactory f) {
        h.mainIntent = f;
    }
}
