/*
 * Records that the brand alim talk entry for a group type was shown: sends an impression built
 * like the click event, then marks the group shown.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlin.jvm.internal.Lambda
import tracking.AlimTalkParams

internal class BrandAlimTalkSecondary(
    private val fragment: HomeFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override operator fun invoke(groupType: Int) {
        val trackerData = AlimTalkParams(
            groupType,
            "brand_alim_talk",
            "home",
            0
        )
        fragment.sendBrandAlimTalkImpression(
            fragment.requireContext(),
            trackerData,
            fragment.homeViewModel.user?.id
        )
        fragment.markBrandAlimTalkShown(groupType)
    }
}
