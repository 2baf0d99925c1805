package kr.co.dralero.valrazo.presentation.shopping.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.dealevent.view.HomeBackHandler
import kr.co.dralero.valrazo.presentation.dealevent.view.ShoppingTabDealEventFragment
import kr.co.dralero.valrazo.presentation.event.view.EventFragment
import kr.co.dralero.valrazo.presentation.main.view.HomeTab
import kr.co.dralero.valrazo.presentation.shopping.model.ShoppingTab
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.ShoppingViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.ToastHelper

/**
 * The shopping tab of the main screen: its sub-tabs, as the commerce API lists them (the shopping
 * home, a deal event, a category's events), in a view pager under a tab row. A sub-tab is chosen
 * by its index (a link's); one chosen before the tabs are loaded is shown once they are.
 */
@AndroidEntryPoint
class BottomShoppingFragment : Hilt_BottomShoppingFragment(), SubTabNavigator, HomeTab, HomeBackHandler {

    @Inject
    lateinit var myBraze: BrazeTracker

    private val shoppingViewModel: ShoppingViewModel by viewModels()

    private var tabs: List<ShoppingTab> = emptyList()

    private var reservedTabIndex: Int? = null

    override fun getScreenName(): String = "main/shopping"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val tabLayout = TabLayout(context).apply { tabMode = TabLayout.MODE_SCROLLABLE }
        viewPager = ViewPager2(context).apply {
            id = View.generateViewId()
            adapter = object : FragmentStateAdapter(this@BottomShoppingFragment) {
                override fun getItemCount() = tabs.size

                override fun createFragment(position: Int) = tabs[position].createFragment()

                override fun getItemId(position: Int) = tabs[position].hashCode().toLong()

                override fun containsItem(itemId: Long) = tabs.any { it.hashCode().toLong() == itemId }
            }
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabs[position].title
        }.attach()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabLayout, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(viewPager, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shoppingViewModel.tabs.observe(viewLifecycleOwner) { loaded ->
            tabs = loaded
            viewPager.adapter?.notifyDataSetChanged()
        }
        shoppingViewModel.tabIndex.observe(viewLifecycleOwner) { position ->
            // A sub-tab chosen while the tabs loaded replaces the one that the load chose.
            reservedTabIndex?.let {
                reservedTabIndex = null
                shoppingViewModel.selectTab(it)
                return@observe
            }
            position?.let { viewPager.setCurrentItem(it, false) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            shoppingViewModel.events.collect { message -> ToastHelper.show(requireContext(), message) }
        }
        if (shoppingViewModel.tabs.value == null) {
            shoppingViewModel.loadTabs(reservedTabIndex)
            reservedTabIndex = null
        }
    }

    private fun ShoppingTab.createFragment(): Fragment = when (type) {
        ShoppingTab.TabType.HOME -> ShoppingHomeFragment()
        ShoppingTab.TabType.DEAL_EVENT -> ShoppingTabDealEventFragment().apply { arguments = bundleOf("id" to index) }
        ShoppingTab.TabType.EVENT -> EventFragment().apply { arguments = bundleOf("index" to index) }
    }

    /** The shown sub-tab's id: its index, which setSubTabPosition takes back. */
    fun getSelectedTabId(): Int = tabs.getOrNull(viewPager.currentItem)?.index ?: 0

    /** Shows the sub-tab of [position], a tab's index as links name it. */
    override fun setSubTabPosition(position: Int) {
        // The main screen may choose it before the fragment is added (its first show).
        if (!isAdded || shoppingViewModel.tabs.value == null) {
            reservedTabIndex = position
        } else {
            shoppingViewModel.selectTab(position)
        }
    }

    /** A sub-tab whose page can't be shown goes back to the shopping home. */
    override fun onBackToHome() {
        setTabPosition(tabs.indexOfFirst { it.type == ShoppingTab.TabType.HOME }.coerceAtLeast(0))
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
