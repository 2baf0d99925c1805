/*
 * Single-method contract through which a component injects a ProductActionFragment instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface ProductActionFragmentInjector {
    void inject(ProductActionFragment productActionFragment);
}
