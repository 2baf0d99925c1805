/*
 * Writes the SampleGoodsRequestIntentFactory into the policy's createSampleGoodsRequestIntent
 * field, replacing any earlier value, null included.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.SampleGoodsRequestIntentFactory;

public abstract class SampleGoodsRequestDeepLinkPolicyInjector {
    public static void injectField(SampleGoodsRequestDeepLinkPolicy s, SampleGoodsRequestIntentFactory f) {
        s.createSampleGoodsRequestIntent = f;
    }
}
