package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from OrderViewActivityBase.
 */
public interface OrderViewEntryPoint {
    void injectOrderView(
            OrderViewActivity activity);
}
