/*
 * Creates a fresh TodayBenefitDeepLinkPolicy per call; no instance is reused.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class TodayBenefitDeepLinkPolicyFactory implements Factory {
    public static TodayBenefitDeepLinkPolicy create() {
        return new TodayBenefitDeepLinkPolicy();
    }
}
