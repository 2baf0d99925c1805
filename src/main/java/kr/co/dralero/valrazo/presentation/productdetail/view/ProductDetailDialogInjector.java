/*
 * Contract that HiltDetailDialogFragment.inject() casts its component to before injecting
 * OtherProductOptionDialog.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface ProductDetailDialogInjector {
    void inject(OtherProductOptionDialog productDetailDialog);
}
