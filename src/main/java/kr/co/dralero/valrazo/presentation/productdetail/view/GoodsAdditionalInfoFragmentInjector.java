/*
 * Single-method contract through which a component injects a GoodsAdditionalInfoFragment instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface GoodsAdditionalInfoFragmentInjector {
    void inject(GoodsAdditionalInfoFragment goodsAdditionalInfoFragment);
}
