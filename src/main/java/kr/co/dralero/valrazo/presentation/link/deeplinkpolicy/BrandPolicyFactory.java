/*
 * Each call constructs a distinct BrandPolicy with its no-argument constructor.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class BrandPolicyFactory implements Factory {
    public static BrandPolicy create() {
        return new BrandPolicy();
    }
}
