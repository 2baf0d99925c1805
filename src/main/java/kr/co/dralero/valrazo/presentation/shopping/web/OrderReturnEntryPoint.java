package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from OrderReturnActivityBase.
 */
public interface OrderReturnEntryPoint {
    void injectOrderReturn(
            OrderReturnActivity activity);
}
