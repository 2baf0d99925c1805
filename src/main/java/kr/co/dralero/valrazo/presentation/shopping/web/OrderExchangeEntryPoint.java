package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting q(); called once per activity from OrderExchangeActivityBase.
 */
public interface OrderExchangeEntryPoint {
    void injectOrderExchange(
            OrderExchangeActivity activity);
}
