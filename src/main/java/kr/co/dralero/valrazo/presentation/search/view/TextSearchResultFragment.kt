/*
 * Shows text search results as a tab pager and connects it to five view models. Arguments from
 * newInstance are read lazily, and onCreateView restores the starting tab. onViewCreated builds
 * the pager and tabs, subscribes to the view models and starts the searches only while any of
 * three results is still null. Each tab selection is styled, reported to the host through
 * OnTextSearchResultTabListener and logged with the last sort id seen. onDestroyView writes the
 * pager position back into the arguments, so a rebuilt view reopens on that tab.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.FragmentTextSearchResultBinding
import com.appsflyer.AppsFlyerLib
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import base.BaseViewModel as AccessPolicy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.search.viewmodel.ExpectedPointsViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchGoodsViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel.SearchIntent
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTabViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import order.SearchOrder
import resources.R
import contents.ContentsTab

/**
 * 설명: 제품 검색 결과 fragment.
 */
@AndroidEntryPoint
class TextSearchResultFragment : Hilt_TextSearchResultFragment() {

    override fun getScreenName(): String? {
        return "product_search_result"
    }

    /**
     * Runs the goods search with the image-search filter, and its searchResult is one of the three
     * values isStateIncomplete checks.
     */
    val tabViewModel: SearchGoodsViewModel by viewModels()

    private val searchViewModel: TextSearchViewModel by viewModels()
    val pagerViewModel: SearchTabViewModel by viewModels()
    private val sortViewModel: SearchProductViewModel by viewModels()
    private val filterViewModel: ExpectedPointsViewModel by viewModels()

    // region arguments
    val categoryCode: String? by lazy { arguments?.getString(ARGUMENTS_CATEGORY_CODE) }
    /**
     * A missing query becomes the empty string, and newInstance already cuts the stored query to
     * 100 characters.
     */
    val searchQuery: String by lazy { arguments?.getString(ARGUMENTS_SEARCH_QUERY) ?: "" }

    @Inject
    lateinit var myBraze: BrazeTracker

    /**
     * Falls back to the default product order id when the caller passed no order.
     */
    private val orderId: String by lazy {
        arguments?.getString(ARGUMENTS_ORDER_ID) ?: SearchOrder.defaultProductOrder.id
    }

    /**
     * Zero only when there are no arguments at all; a missing key also yields zero from getInt.
     */
    val selectionRequest: Int by lazy {
        arguments?.getInt(ARGUMENTS_SELECTION_REQUEST) ?: 0
    }

    // endregion
    // region property
    private var tabListener: OnTextSearchResultTabListener? = null
    /**
     * Assigned in onCreateView, which runs before setupTabs reads its position.
     */
    private lateinit var initialTab: ContentsTab
    private lateinit var binding: FragmentTextSearchResultBinding
    // endregion

    private var shoppingSortOption: String? = SearchOrder.defaultGoodsOrder.id
    /**
     * These two ids hold the last sort reported by each view model, and only logSelectTab reads
     * them.
     */
    private var productSortOption: String? = SearchOrder.defaultProductOrder.id
    /**
     * A fragment field rather than view state, so it outlives onDestroyView and the initial order
     * is applied once per fragment instance.
     */
    private var isInitialOrderApplied = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; any other context makes attachment fail with
        // IllegalArgumentException.
        if (context is OnTextSearchResultTabListener) {
            tabListener = context
        } else {
            throw IllegalArgumentException("$context must implement OnTextSearchResultTabListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenParams(bundleOf("screen_type" to "search_term"))
        // Logged once per fragment creation, not on each view rebuild.
        AppsFlyerLib.getInstance().logEvent(
            requireContext(),
            "product_search_result_view",
            mapOf("af_search_string" to searchQuery)
        )

        myBraze.logSearch(requireContext(), searchQuery)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Falls back to ALL when the argument is missing or is not a ContentsTab.
        initialTab = (arguments?.getSerializable(ARGUMENTS_BEFORE_TAB) as? ContentsTab)
            ?: ContentsTab.ALL

        return DataBindingUtil.inflate<FragmentTextSearchResultBinding>(
            inflater, R.layout.fragment_text_search_result, container, false
        ).apply {
            // Ties bound LiveData to the view's lifecycle so updates stop when the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The arguments bundle outlives the view, so the next onCreateView picks up this position
        // as initialTab.
        arguments?.putSerializable(
            ARGUMENTS_BEFORE_TAB,
            ContentsTab.fromPosition(binding.viewPager.currentItem)
        )
    }

    override fun onDetach() {
        super.onDetach()
        tabListener = null
    }

    override fun onResume() {
        super.onResume()
        // Re-reports the visible tab to the host when returning to this screen.
        tabListener?.onTabChanged(ContentsTab.fromPosition(binding.viewPager.currentItem))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        observeViewModels()

        // Fetch initial data if state is incomplete
        if (isStateIncomplete()) {
            // When all three results are already present, for example after a view rebuild with
            // the same view models, nothing is reloaded.
            searchViewModel.load(
                searchQuery = searchQuery,
                isExperimentGoodsOnProduct = RemoteConfigManager.isExperimentGoodsOnProduct
            )
            pagerViewModel.loadTabs(searchQuery)
            tabViewModel.search(
                searchQuery,
                includesImageSearchResultFilter = true
            )
            filterViewModel.search(searchQuery)
            // The filter-order request is dispatched before the tooltip check.
            sortViewModel.dispatch(SearchIntent.FetchFilterOrderOptions(searchQuery))
            sortViewModel.dispatch(SearchIntent.CheckTooltipVisibility)
        }
    }

    private fun setupTabs() {
        val viewPager = binding.viewPager
        viewPager.adapter = SearchPagerAdapter(
            fragment = this,
            productId = selectionRequest,
            searchQuery = searchQuery,
            filterKey = categoryCode,
            orderId = orderId
        )

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = ContentsTab.fromPosition(position).tabName
            // At creation, only the tab matching initialTab starts bold; styleTab later restyles
            // tabs as selection changes.
            styleTab(tab, position == initialTab.position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTab(tab, isBold = true)
                tabListener?.onTabChanged(ContentsTab.fromPosition(tab.position))
                // Logging is skipped while data is still loading, so the programmatic selection
                // made during setup is not logged as a user choice.
                if (!isStateIncomplete()) {
                    logSelectTab(tab)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                styleTab(tab, isBold = true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab, isBold = false)
            }
        })

        // Handle specific selection requests
        if (selectionRequest in listOf(89, 91, 92, 93)) {
            // For these request values, the tab strip is hidden, the pager jumps to position 2 and
            // swiping is disabled.
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.setCurrentItem(2, false)
            binding.viewPager.isUserInputEnabled = false
        } else if (isStateIncomplete()) {
            binding.viewPager.setCurrentItem(initialTab.position, false)
            binding.tabLayout.getTabAt(initialTab.position)?.select()
        }
    }

    private fun observeViewModels() {
        // ViewPager sync
        pagerViewModel.selectedTab.observe(viewLifecycleOwner) { event ->
            val contentTab = event.getContentIfNotHandled() ?: return@observe
            binding.viewPager.setCurrentItem(contentTab.position)
        }

        // Policy updates
        pagerViewModel.policyEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() is AccessPolicy.NotAllowedEvent) {
                // A NotAllowedEvent restarts the whole app from the current activity.
                AppRestarter.restart(requireActivity())
            }
        }

        // Sort updates
        filterViewModel.selectedOrder.observe(viewLifecycleOwner) { order ->
            shoppingSortOption = order.id
        }

        sortViewModel.selectedOrder.observe(viewLifecycleOwner) { order ->
            productSortOption = order.id
        }

        sortViewModel.orderOptions.observe(viewLifecycleOwner) { orders ->
            // The initial order is applied once, so a rebuilt view keeps the sort chosen since.
            if (isInitialOrderApplied) return@observe
            // Prefer the requested order, then the default one, then the last option
            val targetOrder = orders.firstOrNull { it.id == orderId }
                ?: orders.firstOrNull { it.isDefault }
                ?: orders.last()

            productSortOption = targetOrder.id
            isInitialOrderApplied = true
            // Sends the chosen order to the view model as a reset, with the current query.
            sortViewModel.selectOrder(query = searchQuery, orderId = targetOrder.id, isReset = true)
        }
    }

    private fun logSelectTab(tab: TabLayout.Tab) {
        val context = requireContext()
        val logBundle = bundleOf(
            "ui_name" to "search_contents_option",
            "index" to tab.position,
            "search_term" to searchQuery
        )

        // A position outside the four known tabs adds no option keys, and the event is still
        // logged with ui_name, index and search_term.
        when (tab.position) {
            ContentsTab.ALL.position -> {
                logBundle.putString("search_contents_option", "uni")
            }

            ContentsTab.SHOPPING.position -> {
                // This may be null if filterViewModel never reported an order, in which case the
                // bundle stores null.
                logBundle.putString("sort_option", shoppingSortOption)
                logBundle.putString("search_contents_option", "goods")
            }

            ContentsTab.PRODUCT.position -> {
                logBundle.putString("sort_option", productSortOption)
                logBundle.putString("search_contents_option", "product")
            }

            ContentsTab.REVIEW.position -> {
                logBundle.putString("search_contents_option", "review")
            }
        }

        logEvent(
            context,
            LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_FILTER_AND_SORT,
            logBundle
        )
    }

    private fun styleTab(tab: TabLayout.Tab, isBold: Boolean) {
        // Styles the first TextView found under the tab's view; a tab without one is left
        // unchanged.
        val tabTextView = tab.view.allViews.firstNotNullOfOrNull { it as? TextView } ?: return
        tabTextView.setTypeface(if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        // Selected tabs use gray_900 and unselected tabs use gray3.
        tabTextView.setTextColor(
            ContextCompat.getColor(
                tabTextView.context,
                if (isBold) R.color.gray_900 else R.color.gray3
            )
        )
    }

    /**
     * True while any of the goods search result, the expected-points result or the sort filter
     * options is still null. It gates both the initial loading and the tab-selection logging.
     */
    fun isStateIncomplete(): Boolean {
        return tabViewModel.searchResult.value == null
                || filterViewModel.searchResult.value == null
                || sortViewModel.filterOptions.value == null
    }

    /**
     * As a fun interface, a host can supply it as a lambda.
     */
    fun interface OnTextSearchResultTabListener {
        fun onTabChanged(tab: ContentsTab)
    }

    companion object {
        private const val ARGUMENTS_SEARCH_QUERY: String = "searchQuery"
        private const val ARGUMENTS_CATEGORY_CODE: String = "categoryCode"
        private const val ARGUMENTS_ORDER_ID: String = "order_id"
        private const val ARGUMENTS_SELECTION_REQUEST: String = "selectionRequest"
        private const val ARGUMENTS_BEFORE_TAB = "beforeTab"

        /**
         * The given currentTab becomes the starting tab, and onDestroyView overwrites it later
         * with the pager's position.
         */
        fun newInstance(
            searchQuery: String,
            categoryCode: String?,
            orderId: String?,
            selectionRequest: Int,
            currentTab: ContentsTab
        ): TextSearchResultFragment {
            return TextSearchResultFragment().apply {
                arguments = bundleOf(
                    ARGUMENTS_SEARCH_QUERY to searchQuery.take(100),
                    ARGUMENTS_CATEGORY_CODE to categoryCode,
                    ARGUMENTS_ORDER_ID to orderId,
                    ARGUMENTS_SELECTION_REQUEST to selectionRequest,
                    ARGUMENTS_BEFORE_TAB to currentTab
                )
            }
        }
    }
}
