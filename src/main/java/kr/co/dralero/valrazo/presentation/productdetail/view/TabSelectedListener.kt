package kr.co.dralero.valrazo.presentation.productdetail.view

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(private val activity: ProductDetailActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * A null tab is ignored. The adapter must be a ProductDetailTabPagerAdapter, or the cast throws.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val tabItem = (activity.binding.viewPager.adapter as ProductDetailTabPagerAdapter).getTab(it.position)
            // The pager is moved before showTab runs, so the page and the shown tab agree.
            activity.binding.viewPager.currentItem = tab.position
            activity.showTab(tabItem)
        }
    }
}
