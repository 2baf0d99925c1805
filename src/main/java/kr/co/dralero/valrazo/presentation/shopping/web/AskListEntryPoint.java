package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from AskListActivityBase.
 */
public interface AskListEntryPoint {
    void injectAskList(
            AskListActivity activity);
}
