/*
 * Stores a SortIntentFactory in the policy's createRankingIntent field, replacing any factory
 * assigned before.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.SortIntentFactory;

public abstract class RankingDeepLinkPolicyInjector {
    public static void setDependency(RankingDeepLinkPolicy deepLinkPolicy, SortIntentFactory createRankingIntent) {
        deepLinkPolicy.createRankingIntent = createRankingIntent;
    }
}
