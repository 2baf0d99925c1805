package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import navigation.ConditionCheckWebIntentFactory;

/**
 * Stores the factory in createConditionCheckWebIntent as given, null included.
 */
public abstract class ConditionCheckDeepLinkPolicyInjector {
    public static void injectField(ConditionCheckDeepLinkPolicy c, ConditionCheckWebIntentFactory f) {
        c.createConditionCheckWebIntent = f;
    }
}
