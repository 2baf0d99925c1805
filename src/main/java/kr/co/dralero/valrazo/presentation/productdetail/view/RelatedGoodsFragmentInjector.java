/*
 * Single-method contract through which a component injects a RelatedGoodsFragment instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface RelatedGoodsFragmentInjector {
    void inject(RelatedGoodsFragment relatedGoodsFragment);
}
