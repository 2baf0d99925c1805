/*
 * Handles an ad impression: stores the tracking id on the fragment, then records the impression at
 * the given, possibly null, position.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlin.jvm.internal.Lambda

internal class AdTrackedCallback(
    private val fragment: HomeFragment
) : Lambda<Unit>(2), Function2<kotlin.String, kotlin.Int?, Unit> {
    override operator fun invoke(adTrackingId: kotlin.String, pos: kotlin.Int?) {
        fragment.setAdTrackingId(adTrackingId)
        fragment.trackAdImpression(pos, 0)
    }
}
