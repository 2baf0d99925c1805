package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from CouponBoxActivityBase.
 */
public interface CouponBoxEntryPoint {
    void injectCouponBox(
            CouponBoxActivity activity);
}
