package kr.co.dralero.valrazo.presentation.home.viewmodel

import rollingbanner.HomeRollingBanner

/**
 * Reports each banner of the rolling banner once, the first time it scrolls into view.
 */
class RollingBannerTracker(
    private val banners: List<HomeRollingBanner>,
    private val onShown: (HomeRollingBanner, position: Int, count: Int) -> Unit,
) {
    private val shown = mutableSetOf<Int>()

    /** The banners from [first] to [last] (pager positions, taken modulo the count) are in view. */
    fun onScrolled(first: Int, last: Int) {
        if (banners.isEmpty()) return
        for (page in first..last) {
            val position = Math.floorMod(page, banners.size)
            if (shown.add(position)) onShown(banners[position], position, banners.size)
        }
    }
}
