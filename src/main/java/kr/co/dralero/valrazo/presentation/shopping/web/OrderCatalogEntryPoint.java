package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from OrderCatalogActivityBase.
 */
public interface OrderCatalogEntryPoint {
    void injectOrderCatalog(
            OrderCatalogActivity activity);
}
