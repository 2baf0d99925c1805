/*
 * Handles an ad click: reports the tracking id, records the click position, then opens the landing
 * link through the fragment's link manager.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.net.Uri
import kotlin.jvm.internal.Lambda

internal class AdLandingClickCallback(
    private val fragment: HomeFragment
) : Lambda<Unit>(3), Function3<kotlin.String, kotlin.Int?, kotlin.String, Unit> {
    override operator fun invoke(adTrackingId: kotlin.String, pos: kotlin.Int?, landingLink: kotlin.String) {
        fragment.sendAdClick(adTrackingId)
        fragment.trackAdClick(pos, 0)
        // requireContext throws if the fragment is detached when the click arrives.
        fragment.internalLinkManager.openUri(fragment.requireContext(), Uri.parse(landingLink))
    }
}
