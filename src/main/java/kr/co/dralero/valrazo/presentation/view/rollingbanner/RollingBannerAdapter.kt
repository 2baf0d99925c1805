package kr.co.dralero.valrazo.presentation.view.rollingbanner

import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter of banners that roll: its pages repeat its items, and [setDataCount] tells how
 * many items there are ([itemCount]) behind the repeated pages.
 */
abstract class RollingBannerAdapter : PagerAdapter() {
    var itemCount = 0
        private set

    fun setDataCount(count: Int) {
        itemCount = count
    }
}
