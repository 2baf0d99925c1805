package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from
 * OrderExchangeActivityBase.
 */
public interface OrderExchangeEntryPoint {
    void injectOrderExchange(
            OrderExchangeActivity activity);
}
