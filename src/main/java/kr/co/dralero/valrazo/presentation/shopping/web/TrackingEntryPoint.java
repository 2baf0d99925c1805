package kr.co.dralero.valrazo.presentation.shopping.web;

/**
 * Obtained by casting generatedComponent(); called once per activity from TrackingActivityBase.
 */
public interface TrackingEntryPoint {
    void injectTracking(
            TrackingActivity activity);
}
