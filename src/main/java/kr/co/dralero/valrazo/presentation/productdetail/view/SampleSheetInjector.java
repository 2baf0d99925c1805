/*
 * Single-method contract through which a component injects a SimpleTextBottomSheet instance.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

public interface SampleSheetInjector {
    void inject(SimpleTextBottomSheet sampleSheet);
}
