/*
 * Assigns the ScrapIntentFactory to the policy's createQuestionIntent field, null included.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.ScrapIntentFactory;

public abstract class OneOnOneAskDeepLinkPolicyInjector {
    public static void injectField(OneOnOneAskDeepLinkPolicy o, ScrapIntentFactory f) {
        o.createQuestionIntent = f;
    }
}
