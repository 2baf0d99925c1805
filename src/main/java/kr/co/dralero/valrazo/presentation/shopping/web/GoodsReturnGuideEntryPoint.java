package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from
 * GoodsReturnGuideActivityBase.
 */
public interface GoodsReturnGuideEntryPoint {
    void injectGoodsReturnGuide(
            GoodsReturnGuideActivity activity);
}
