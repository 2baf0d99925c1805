/*
 * Contract that HiltProductDetailFragment.inject() casts its component to before injecting
 * ProductSelectBottomSheet.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface ProductDetailSheetInjector {
    void inject(ProductSelectBottomSheet productSelectBottomSheet);
}
