/*
 * Declares the single injection entry point for a TrySampleGoodsFragment.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface TrySampleGoodsFragmentInjector {
    void inject(TrySampleGoodsFragment trySampleGoodsFragment);
}
