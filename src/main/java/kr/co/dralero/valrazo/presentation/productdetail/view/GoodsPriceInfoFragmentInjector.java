/*
 * Single-method contract through which a component injects a GoodsPriceInfoFragment instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface GoodsPriceInfoFragmentInjector {
    void inject(GoodsPriceInfoFragment goodsPriceInfoFragment);
}
