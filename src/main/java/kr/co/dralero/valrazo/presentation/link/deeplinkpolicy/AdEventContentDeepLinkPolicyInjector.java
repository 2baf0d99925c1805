/*
 * Writes the given RankingIntentFactory into the policy's adEventContentIntent field, replacing
 * any earlier value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.RankingIntentFactory;

public abstract class AdEventContentDeepLinkPolicyInjector {
    public static void injectField(AdEventContentDeepLinkPolicy a, RankingIntentFactory r) {
        a.adEventContentIntent = r;
    }
}
