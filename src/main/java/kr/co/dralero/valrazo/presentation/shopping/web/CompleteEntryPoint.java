package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from CompleteActivityBase.
 */
public interface CompleteEntryPoint {
    void injectComplete(
            CompleteActivity activity);
}
