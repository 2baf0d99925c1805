/*
 * Single-method contract through which a component injects a ProductDeviceAdditionalInfoFragment
 * instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface ProductDeviceAdditionalInfoFragmentInjector {
    void inject(ProductDeviceAdditionalInfoFragment productDeviceAdditionalInfoFragment);
}
