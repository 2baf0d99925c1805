/*
 * Contract that HiltProductDetailActivity.inject() casts its component to, passing the activity
 * itself.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface ProductDetailActivityInjector {
    void inject(ProductDetailActivity productDetailActivity);
}
