/*
 * Single-method contract through which a component injects a FunctionalMaterialFragment instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface FunctionalMaterialFragmentInjector {
    void inject(FunctionalMaterialFragment functionalMaterialFragment);
}
