package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from CouponListActivityBase.
 */
public interface CouponListEntryPoint {
    void injectCouponList(
            CouponListActivity activity);
}
