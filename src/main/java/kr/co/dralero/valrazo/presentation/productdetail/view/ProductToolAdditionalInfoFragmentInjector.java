/*
 * Single-method contract through which a component injects a ProductToolAdditionalInfoFragment
 * instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface ProductToolAdditionalInfoFragmentInjector {
    void inject(ProductToolAdditionalInfoFragment productToolAdditionalInfoFragment);
}
