package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from GoodsNotifyActivityBase.
 */
public interface GoodsNotifyEntryPoint {
    void injectGoodsNotify(
            GoodsNotifyActivity activity);
}
