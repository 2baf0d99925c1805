/*
 * Assigns the WishIntentFactory to the policy's createStarterMissionHomWebIntent field,
 * overwriting any earlier value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.WishIntentFactory;

public abstract class StarterMissionDeepLinkPolicyInjector {
    public static void injectField(StarterMissionDeepLinkPolicy s, WishIntentFactory f) {
        s.createStarterMissionHomWebIntent = f;
    }
}
