package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from
 * PostcodeSearchActivityBase.
 */
public interface PostcodeSearchEntryPoint {
    void injectPostcodeSearch(
            PostcodeSearchActivity activity);
}
