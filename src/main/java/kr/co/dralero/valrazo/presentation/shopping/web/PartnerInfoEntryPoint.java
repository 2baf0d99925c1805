package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from PartnerInfoActivityBase.
 */
public interface PartnerInfoEntryPoint {
    void injectPartnerInfo(
            PartnerInfoActivity activity);
}
