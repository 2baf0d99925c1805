/*
 * Builds a separate ValraZoBenefitDeepLinkPolicy every time create is called.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class ValraZoBenefitDeepLinkPolicyFactory implements Factory {
    public static ValraZoBenefitDeepLinkPolicy create() {
        return new ValraZoBenefitDeepLinkPolicy();
    }
}
