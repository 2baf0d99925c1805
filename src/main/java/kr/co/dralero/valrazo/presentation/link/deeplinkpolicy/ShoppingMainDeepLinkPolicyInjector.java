/*
 * Assigns a MainTabIntentFactory to the policy's mainIntent field, replacing any previously stored
 * factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.MainTabIntentFactory;

public abstract class ShoppingMainDeepLinkPolicyInjector {
    public static void setDependency(ShoppingMainDeepLinkPolicy deepLinkPolicy, MainTabIntentFactory mainIntent) {
        deepLinkPolicy.mainIntent = mainIntent;
    }
}
