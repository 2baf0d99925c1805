/*
 * Assigns a ContextIntentFactoryT to the policy's createConditionCheckWebIntent field, storing
 * exactly the value given, null included.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.ContextIntentFactoryT;

public abstract class ConditionCheckDeepLinkPolicyInjector {
    public static void injectField(ConditionCheckDeepLinkPolicy c, ContextIntentFactoryT f) {
        c.createConditionCheckWebIntent = f;
    }
}
