/*
 * Single-method contract through which a component injects a TrySampleCategoryFragment instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface TrySampleCategoryFragmentInjector {
    void inject(TrySampleCategoryFragment trySampleCategoryFragment);
}
