package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from OrderCancelActivityBase.
 */
public interface OrderCancelEntryPoint {
    void injectOrderCancel(
            OrderCancelActivity activity);
}
