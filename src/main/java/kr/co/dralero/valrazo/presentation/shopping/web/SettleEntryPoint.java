package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from SettleActivityBase.
 */
public interface SettleEntryPoint {
    void injectSettle(
            SettleActivity activity);
}
