package kr.co.dralero.valrazo.presentation.shopping.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.dealevent.view.HomeBackHandler
import kr.co.dralero.valrazo.presentation.dealevent.view.ShoppingTabDealEventFragment
import kr.co.dralero.valrazo.presentation.event.view.EventFragment
import kr.co.dralero.valrazo.presentation.main.view.HomeTab
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker

/**
 * The shopping tab of the main screen: its sub-tabs (shopping home, deal event, events) in a view
 * pager under a tab row. A sub-tab chosen by a link before the view exists is shown once it does.
 */
@AndroidEntryPoint
class BottomShoppingFragment : Hilt_BottomShoppingFragment(), SubTabNavigator, HomeTab, HomeBackHandler {

    @Inject
    lateinit var myBraze: BrazeTracker

    private var reservedPosition = 0

    private enum class SubTab(val label: Int, val create: () -> Fragment) {
        HOME(R.string.shopping_sub_tab_home, { ShoppingHomeFragment() }),
        DEAL_EVENT(R.string.shopping_sub_tab_deal_event, { ShoppingTabDealEventFragment() }),
        EVENT(R.string.shopping_sub_tab_event, { EventFragment() })
    }

    override fun getScreenName(): String = "main/shopping"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val tabLayout = TabLayout(context)
        viewPager = ViewPager2(context).apply {
            id = View.generateViewId()
            adapter = object : FragmentStateAdapter(this@BottomShoppingFragment) {
                override fun getItemCount() = SubTab.entries.size

                override fun createFragment(position: Int) = SubTab.entries[position].create()
            }
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(SubTab.entries[position].label)
        }.attach()
        viewPager.setCurrentItem(reservedPosition, false)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabLayout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(viewPager, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        }
    }

    /** The shown sub-tab; the tab ids are the sub-tabs' positions. */
    fun getSelectedTabId(): Int = viewPager.currentItem

    override fun setSubTabPosition(position: Int) {
        reservedPosition = position.coerceIn(0, SubTab.entries.size - 1)
        setTabPosition(reservedPosition)
    }

    /** A sub-tab whose page can't be shown goes back to the shopping home. */
    override fun onBackToHome() {
        setTabPosition(SubTab.HOME.ordinal)
    }

    /** Reloads the sub-tabs that are shown or kept by the pager. */
    override fun reload() {
        childFragmentManager.fragments.filterIsInstance<HomeTab>().forEach { it.refresh() }
    }

    override fun scrollToTop() {
        childFragmentManager.fragments
            .filter { it.isVisible }
            .filterIsInstance<HomeTab>()
            .forEach { it.scrollToTop() }
    }
}
