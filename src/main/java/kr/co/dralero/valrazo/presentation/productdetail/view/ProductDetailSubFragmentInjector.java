/*
 * Contract that HiltSubFragmentBase.inject() casts its component to before injecting
 * ProductBasedGoodsDialogFragment.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface ProductDetailSubFragmentInjector {
    void inject(ProductBasedGoodsDialogFragment productDetailSubFragment);
}
