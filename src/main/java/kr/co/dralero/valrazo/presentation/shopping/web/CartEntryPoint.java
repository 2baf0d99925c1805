package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from CartActivityBase.
 */
public interface CartEntryPoint {
    void injectCart(
            CartActivity activity);
}
