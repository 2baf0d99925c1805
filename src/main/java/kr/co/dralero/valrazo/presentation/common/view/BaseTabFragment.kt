package kr.co.dralero.valrazo.presentation.common.view

import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment

/**
 * A bottom-bar tab that pages through sub-tabs. The view pager is set when the view is created.
 */
abstract class BaseTabFragment : BaseFragment() {
    lateinit var viewPager: ViewPager2

    /** Shows the sub-tab at [position]; does nothing before the view exists. */
    fun setTabPosition(position: Int) {
        if (::viewPager.isInitialized) {
            viewPager.currentItem = position
        }
    }
}
