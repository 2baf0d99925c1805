/*
 * Handles a click on the brand alim talk entry for a group type: sends a tracking event tagged
 * home, marks the group clicked, then opens the brand notification screen.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kotlin.jvm.internal.Lambda
import tracking.AlimTalkParams

internal class BrandAlimTalkPrimary(
    private val fragment: HomeFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override operator fun invoke(groupType: Int) {
        val trackerData = AlimTalkParams(
            groupType,
            "brand_alim_talk",
            "home",
            0
        )
        // The user id goes out as null when homeViewModel has no user loaded.
        fragment.sendBrandAlimTalkEvent(
            fragment.requireContext(),
            trackerData,
            fragment.homeViewModel.user?.id
        )
        fragment.markBrandAlimTalkClicked(groupType)
        fragment.startActivity(fragment.brandNotificationIntent.create(fragment.requireContext()))
    }
}
