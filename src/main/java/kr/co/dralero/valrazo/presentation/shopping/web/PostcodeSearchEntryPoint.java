package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting q(); called once per activity from PostcodeSearchActivityBase.
 */
public interface PostcodeSearchEntryPoint {
    void injectPostcodeSearch(
            PostcodeSearchActivity activity);
}
