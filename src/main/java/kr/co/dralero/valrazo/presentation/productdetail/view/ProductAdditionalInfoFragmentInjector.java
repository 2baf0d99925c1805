/*
 * Single-method contract through which a component injects a ProductAdditionalInfoFragment
 * instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface ProductAdditionalInfoFragmentInjector {
    void inject(ProductAdditionalInfoFragment productAdditionalInfoFragment);
}
