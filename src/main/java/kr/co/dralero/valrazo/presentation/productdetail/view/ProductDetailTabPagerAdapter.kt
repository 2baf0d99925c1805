/*
 * Supplies product detail tab pages to a ViewPager through the activity's support fragment
 * manager. It creates one fragment for each entry of the list set by setTabs, and getCount follows
 * that list.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import detail.ProductDetailTab
import kr.co.dralero.valrazo.presentation.productdetail.view.goods.ProductDetailTabGoodsFragment
import kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductDetailTabReviewIngredientFragment

class ProductDetailTabPagerAdapter(activity: AppCompatActivity) : FragmentStatePagerAdapter(activity.supportFragmentManager) {
    private var tabs: List<ProductDetailTab> = emptyList()

    fun setTabs(tabList: List<ProductDetailTab>) {
        // The list is replaced, not copied or merged, and it must be set before the pager asks for
        // pages.
        this.tabs = tabList
        notifyDataSetChanged()
    }

    /**
     * This throws for a position outside the current list.
     */
    fun getTab(position: Int) = tabs[position]

    override fun getItemPosition(obj: Any): Int {
        // Returning POSITION_NONE makes the pager discard and recreate every page on
        // notifyDataSetChanged, so a new tab list never keeps fragments built for the old one.
        return POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        return when (val tab: ProductDetailTab = tabs[position]) {
            ProductDetailTab.GoodsTab -> {
                ProductDetailTabGoodsFragment()
            }

            ProductDetailTab.ReviewIngredientTab -> {
                ProductDetailTabReviewIngredientFragment()
            }

            else -> {
                // Any tab other than the goods tab or the review/ingredient tab gets an empty
                // placeholder page.
                ProductEmptyTabFragment()
            }
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }
}
