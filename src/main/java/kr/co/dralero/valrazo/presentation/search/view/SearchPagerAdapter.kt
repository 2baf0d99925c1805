/*
 * Gives a ViewPager2 one page per ContentsTab value and maps each position to a tab through
 * ContentsTab.fromPosition. Every tab's fragment gets the search query. Only the product tab also
 * gets the filter key, order id and product id.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import contents.ContentsTab

internal class SearchPagerAdapter(
    fragment: Fragment,
    val productId: Int,
    val searchQuery: String,
    val filterKey: String?,
    val orderId: String
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = ContentsTab.values().size

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so any new ContentsTab value needs its own case here.
        val tab = ContentsTab.fromPosition(position)
            return when (tab) {
                ContentsTab.ALL -> TextSearchResultAllFragment.newInstance(searchQuery)
                ContentsTab.SHOPPING -> TextSearchResultShoppingFragment.newInstance(searchQuery)
                ContentsTab.PRODUCT -> TextSearchResultProductFragment.newInstance(
                    searchQuery,
                    filterKey,
                    orderId,
                    productId
                )
                ContentsTab.REVIEW -> TextSearchResultReviewFragment.newInstance(searchQuery)
            }
    }
}
