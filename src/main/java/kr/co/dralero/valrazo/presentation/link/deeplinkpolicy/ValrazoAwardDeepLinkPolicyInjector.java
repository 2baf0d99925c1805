/*
 * Stores an IntegerIntentFactory in the policy's awardIntent field, overwriting any value assigned
 * earlier.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.IntegerIntentFactory;

public abstract class ValrazoAwardDeepLinkPolicyInjector {
    public static void setDependency(ValrazoAwardDeepLinkPolicy deepLinkPolicy, IntegerIntentFactory awardIntent) {
        deepLinkPolicy.awardIntent = awardIntent;
    }
}
