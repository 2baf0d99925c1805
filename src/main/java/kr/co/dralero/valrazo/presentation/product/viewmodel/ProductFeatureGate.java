/*
 * Product feature gate whose static isEnabled always answers true, reading nothing.
 */
package kr.co.dralero.valrazo.presentation.product.viewmodel;

public abstract class ProductFeatureGate {
    public static boolean isEnabled() { return true; }
}
