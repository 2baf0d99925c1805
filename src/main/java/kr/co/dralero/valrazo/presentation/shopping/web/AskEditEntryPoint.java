package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from AskEditActivityBase.
 */
public interface AskEditEntryPoint {
    void injectAskEdit(
            AskEditActivity activity);
}
