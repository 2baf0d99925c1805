/*
 * Shows the product results for one text query as a paged list under a Compose filter-chip row and
 * filter bottom sheet, and can hand a tapped product back to the host activity instead of opening
 * it. readArguments sets the query, selection code, order and starting category before any view
 * exists. Each selectedFilters emission and each new sort resets page to 0 and calls
 * fetchSearchResults, which asks the parent-scoped SearchProductViewModel for a page. The
 * searchResult observer passes that page to renderProducts: page 0 builds a fresh adapter behind
 * the header in a ConcatAdapter, and later pages append to it. The scroll listener, page,
 * isLoading, totalCount and orderId together decide when the next page is requested.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.category.repo.CategoryRepository
import kr.co.dralero.valrazo.data.product.repo.ProductRepository
import kr.co.dralero.valrazo.presentation.common.adapter.SearchProductRecyclerViewAdapter as SearchProductAdapter
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.productexplore.ProductSortBottomSheet
import kr.co.dralero.valrazo.presentation.productexplore.model.Sort
import kr.co.dralero.valrazo.presentation.recentlyviewed.RecentlyViewedContract
import kr.co.dralero.valrazo.presentation.recentlyviewed.RecentlyViewedViewModel
import kr.co.dralero.valrazo.presentation.search.view.compose.ProductFilterBottomSheet
import kr.co.dralero.valrazo.presentation.search.view.compose.ProductFilterChips
import kr.co.dralero.valrazo.presentation.search.viewmodel.OrderListViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.valrazo.designsystem.component.tooltip.HDSTooltipBoxProvider
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.template.bottomSheet.rememberHDSBottomSheetState
import app.navigation.BasicIntentFactory as FavoriteIngredientIntentFactory
import app.navigation.GoodsIntentFactory
import order.SearchOrder
import product.AwardProduct
import filter.FilterChip
import filter.FilterChipType
import product.GoodsPoint
import product.NoResultMessage
import product.SearchMetadata
import filter.toFilterParams
import resources.LayoutIds
import resources.StringResources
import kj.DeepLinkPolicy as TextSearchProduct
import tracking.ImpressionCache
import app.databinding.FragmentTextSearchResultProductBinding

@AndroidEntryPoint
class TextSearchResultProductFragment : Hilt_TextSearchResultProductFragment() {

    /**
     * Scoped to the parent fragment, so the parent and any sibling using the same owner share the
     * query state, filters and results; requireParentFragment throws if this fragment is not
     * nested in another.
     */
    private val searchViewModel: SearchProductViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Used here only as a relay for sort choices: the sort sheet posts the chosen order, and the
     * event observer in observeViewModels applies it.
     */
    private val filterViewModel: OrderListViewModel by viewModels()
    private val recentlyViewedViewModel: RecentlyViewedViewModel by viewModels()

    /**
     * Built on the first ShowNotice event, after that observer has filled in any empty title or
     * message. The title and message are read once, when the dialog is created.
     */
    private val sortDialog by lazy {
        AlertDialogBuilder(requireContext())
            .setTitle(searchViewModel.noticeTitle)
            .setMessage(searchViewModel.noticeMessage)
            .setPositiveButton(StringResources.check) { dialog, _, _ -> dialog.dismiss() }
    }

    /**
     * Read from the "selectionRequest" argument and 0 when the argument is missing. It picks what
     * a product tap does in addProductClick and which impression event logImpression sends.
     */
    private var selectionCode = 0
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var listener: SearchResultSelectionListener? = null

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var categoryRepository: CategoryRepository

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    @Inject
    lateinit var myBraze: BrazeTracker

    @Inject
    lateinit var createFavoriteIngredientIntent: FavoriteIngredientIntentFactory

    /**
     * Makes sendBrazeRecommendation fire once per fragment instance, on the first result that
     * arrives.
     */
    private var isBrazeSent = false

    /**
     * Registered as a field initializer so registration happens before the fragment is created.
     * The result code is ignored: any return from that screen reloads the filters for the current
     * query.
     */
    private val favoriteIngredientLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            searchViewModel.dispatch(SearchProductViewModel.Action.ReloadFilters(searchQuery))
        }
    /**
     * The contract yields an Int product id, and addRecentlyViewed filters out negative values.
     */
    private val productDetailLauncher = registerForActivityResult(RecentlyViewedContract()) { productId ->
        addRecentlyViewed(productId)
    }
    private lateinit var binding: FragmentTextSearchResultProductBinding

    /**
     * Stays empty unless the arguments carry a non-empty query. An empty query suppresses the
     * fallback no-result title in updateNoResultView.
     */
    private var searchQuery: String = ""

    private lateinit var adapter: SearchProductAdapter
    /**
     * This is the first adapter in the ConcatAdapter, so its single row is position 0. That is why
     * every header change is followed by notifyItemChanged(0). Tapping sort in the header calls
     * showSortBottomSheet.
     */
    val headerAdapter: ProductSearchHeaderAdapter by lazy {
        ProductSearchHeaderAdapter(::showSortBottomSheet)
    }

    /**
     * Zero-based page index. Filter and sort changes set it back to 0, and the scroll listener
     * increments it.
     */
    private var page = 0
    /**
     * True from fetchSearchResults until a non-empty page is rendered. While it is true, the
     * scroll listener requests nothing.
     */
    private var isLoading = false
    /**
     * Taken from the first page's metadata only, and used as the upper bound for loading more
     * pages.
     */
    private var totalCount = 0
    /**
     * Assigned in readArguments from the "order" argument, or the default order id when that
     * argument is absent.
     */
    private lateinit var orderId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement SearchResultSelectionListener; any other host makes
        // attach throw IllegalArgumentException.
        if (context is SearchResultSelectionListener) {
            listener = context
        } else {
            throw IllegalArgumentException("$context must implement OnTextSearchProductListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists, so the query, order and selection code are ready before the
        // observers start the first fetch.
        readArguments()
        setScreenParams(bundleOf("screen_type" to "search_term"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Plain snapshot state shared by two separate compositions. The chip row writes these
        // values, and the bottom-sheet composition reads them. Each new view creates fresh values.
        var showSheet by mutableStateOf(false)
        var selectedTabIndex by mutableIntStateOf(0)

        // Inflated with attachToRoot false because the root is not returned directly; it is hosted
        // by the AndroidView inside the outer ComposeView.
        binding = DataBindingUtil.inflate<FragmentTextSearchResultProductBinding>(
            inflater,
            LayoutIds.fragment_text_search_result_product,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            // Disposes this composition when the view lifecycle is destroyed, not when the window
            // detaches, so it lives exactly as long as the fragment view.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                val productFilters by searchViewModel.productFilters.collectAsState()
                val selectedFilters by searchViewModel.selectedFilters.collectAsState()
                // Recomputed only when either list changes, because both lists are keys of
                // remember.
                val mergedFilters = remember(productFilters, selectedFilters) {
                    mergeFilters(productFilters, selectedFilters)
                }
                val filterTooltip by searchViewModel.filterTooltip.collectAsStateWithLifecycle()

                HDSTooltipBoxProvider(binding.tooltipComposeView) {
                    // A chip tap records its tab index and raises showSheet; the LaunchedEffect in
                    // the outer composition then opens the sheet on that tab.
                    ProductFilterChips(mergedFilters, selectedFilters, filterTooltip) { index ->
                        selectedTabIndex = index
                        showSheet = true
                    }
                }
            }
        }

        // The returned view is a ComposeView that draws the filter bottom sheet and hosts the
        // inflated layout beneath it.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val sheetState = rememberHDSBottomSheetState()
                val ingredientFolderState by searchViewModel.ingredientFolderState.collectAsStateWithLifecycle()

                // The sheet reads the current selected filters, available filters and selected
                // count on every recomposition. Applying filters goes through applyFilters. The
                // last callback calls searchProducts with the converted filters, not applyFilters.
                ProductFilterBottomSheet(
                    sheetState,
                    selectedTabIndex,
                    searchViewModel.selectedFilters.collectAsState().value,
                    searchViewModel.productFilters.collectAsState().value,
                    searchViewModel.filterTabs,
                    ::applyFilters,
                    searchViewModel.selectedFilterCount.collectAsState().value,
                    ingredientFolderState,
                    { sheetState.hide() },
                    ::logTabClick,
                    ::logIngredientFolderClick,
                    ::launchFavoriteIngredient,
                    ::logFilterAndSort,
                    { searchViewModel.searchProducts(searchQuery, toFilterParams(it)) }
                )

                // Opens the sheet only when showSheet changes to true.
                LaunchedEffect(showSheet) {
                    if (showSheet) sheetState.show()
                }
                // When the sheet is hidden, including when the user dismisses it, showSheet is
                // reset to false. Without this reset, the next chip tap would set true again, the
                // key would not change, and the effect at showSheet would not run to reopen the
                // sheet.
                LaunchedEffect(sheetState.isVisible) {
                    if (!sheetState.isVisible) showSheet = false
                }

                // The factory returns the same already-inflated binding root every time, so the
                // XML view hierarchy is shown full size under the sheet.
                AndroidView({ binding.root }, Modifier.fillMaxSize())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are attached before the observers, so the scroll listener is already in
        // place when the first page renders.
        setupListeners()
        observeViewModels()
        observeFlows()
    }

    private fun observeFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The event value is ignored and every row is rebound. The isInitialized check covers
            // events that arrive before the first page has created the adapter.
            recentlyViewedViewModel.events.collect {
                if (::adapter.isInitialized) adapter.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The app bar expands only when the number of selected chips changes, plus once on the
            // first collected value. For example, going from 2 to 3 chips expands it, but swapping
            // one brand for another keeps the count at 2 and does not.
            searchViewModel.selectedFilters
                .distinctUntilChangedBy { it.size }
                .collect { binding.appBarLayout.setExpanded(true) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Duplicate folder values are dropped before conversion to a Flow. Each new value
            // redraws the header row at position 0.
            searchViewModel.favoriteFolders.distinctUntilChanged().asFlow().collect {
                headerAdapter.notifyItemChanged(0)
            }
        }
    }

    override fun onDestroyView() {
        // The loading observer goes away with the view, so the activity-scoped spinner is closed
        // here. A recreated view re-observes loading and shows it again if still loading.
        if (isLoadingShowing) dismissLoading()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs once per fragment instance rather than per view, so recreating the view does not
        // clear this key.
        ImpressionCache.clear("search_product")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun addRecentlyViewed(productId: Int) {
        // Only ids of 0 or more are recorded; -1 and lower are dropped.
        if (productId > -1) {
            recentlyViewedViewModel.dispatch(RecentlyViewedViewModel.Action.AddViewedProduct(productId))
        }
    }

    private fun showLoading() {
        // Skipped while the activity is finishing.
        if (!requireActivity().isFinishing) {
            loadingSpinner.show()
        }
    }

    private fun dismissLoading() {
        // Also skipped while the activity is finishing, so a spinner that is showing at that point
        // stays open.
        if (!requireActivity().isFinishing) {
            loadingSpinner.dismiss()
        }
    }

    /**
     * Created lazily and attached to the activity, not the fragment view. It outlives the view,
     * which is why onDestroyView closes it.
     */
    private val loadingSpinner: LoadingSpinner by lazy {
        LoadingSpinner.create(requireActivity())
    }

    /**
     * Reading this property creates the spinner if it does not exist yet.
     */
    private val isLoadingShowing: Boolean get() = loadingSpinner.isShowing

    private fun setupListeners() {
        binding.productList.addOnScrollListener(ProductScrollListener())
        binding.scrollTopButton.setOnClickListener {
            (binding.productList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            binding.productList.smoothScrollToPosition(0)
            binding.appBarLayout.setExpanded(true)
            AnalyticsLogger.logEvent(
                requireContext(),
                LogEventName.UI_CLICK,
                bundleOf(
                    kotlin.Pair("ui_name", "scroll_to_top_btn")
                )
            )
        }
    }

    private fun showSortBottomSheet() {
        // Stays 0, the first entry, when no order id matches orderId.
        var selectedPosition = 0

        val orders = searchViewModel.orders.value
        // Each Sort gets its list index as its id. For orders [A, B, C] with orderId equal to B's
        // id, selectedPosition becomes 1. A null order list gives an empty sheet.
        val sorts = orders?.mapIndexed { index, order ->
            if (orderId == order.id) selectedPosition = index
            val toolTip = order.tooltip.let {
                // A tooltip is attached only when the order has non-empty tooltip text.
                if (it.isEmpty()) null else Sort.ToolTip(
                    getString(StringResources.bap_sort_by), order.tooltip
                )
            }
            Sort(index, order.name, toolTip)
        } ?: emptyList()

        ProductSortBottomSheet.newInstance(sorts, selectedPosition, object : ProductSortBottomSheet.OnChangeSortListener {
            override fun onSortChanged(sort: Sort) {
                // The chosen order is found by matching names, not the index, so the first order
                // with that name wins. If no order matches, nothing is posted.
                val order = searchViewModel.orders.value
                    ?.firstOrNull { it.name == sort.title }
                    ?: return

                // Posting the order is all that happens here; the filterViewModel.event observer
                // does the actual switch and refetch.
                filterViewModel.postEvent(order)
            }
        }).show(childFragmentManager, "ProductSortBottomSheet")
    }

    private fun observeViewModels() {
        // Logs the results-view event once per count emission, together with the current query.
        searchViewModel.responseProductCount.observe(viewLifecycleOwner) { count ->
            AnalyticsLogger.logEvent(
                requireContext(),
                LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
                bundleOf(
                    "ui_name" to "search_result_list",
                    "search_contents_option" to "product",
                    "search_term" to getSearchQuery(),
                    "response_product" to count
                )
            )
        }

        searchViewModel.searchResult.observe(viewLifecycleOwner) {
            // The result is a pair of the search payload and a map of goods points keyed by Int.
            val (result, goodsPointsMap) = it
            dismissLoading()

            readArgumentsLogResponse(result, getSearchQuery())
            val results = result.products
            renderProducts(
                result.metadata,
                results,
                goodsPointsMap,
                result.noResultMessage,
                page == 0
            )

            // isLoading is cleared only for a non-empty page. After an empty page, it stays true,
            // and the scroll listener requests no further pages.
            if (results.isNotEmpty()) {
                isLoading = false
            }

            // Only the first result ever reaches the tracker, because sendBrazeRecommendation
            // guards itself with isBrazeSent.
            sendBrazeRecommendation(result)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // selectedFilters is a StateFlow, so collection emits its current value immediately.
            // That emission is what starts the first search for each new view, and every later
            // change restarts from page 0.
            searchViewModel.selectedFilters.collect {
                page = 0
                fetchSearchResults()
            }
        }

        searchViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                // Guarded so that a loading signal while the spinner is already showing does not
                // call show again.
                if (!isLoadingShowing) showLoading()
            } else {
                dismissLoading()
            }
        }

        searchViewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                is BaseViewModel.EventResultFailure -> AppRestarter.restart(
                    requireActivity()
                )
                is SearchProductViewModel.ShowNotice -> {
                    // When either text is empty, both texts are replaced with string resources,
                    // and the code is parsed from a string resource with toInt.
                    if (searchViewModel.noticeTitle
                            .isEmpty() || searchViewModel.noticeMessage.isEmpty()
                    ) {
                        searchViewModel.noticeTitle = getString(StringResources.event_validate_category_title)
                        searchViewModel.noticeMessage = getString(StringResources.event_validate_category_content)
                        searchViewModel.noticeCode =
                            getString(StringResources.event_validate_category_code)
                                .toInt()
                    }

                    // A notice arriving while the dialog is showing is ignored. The popup-shown
                    // event is logged only when noticeCode equals 60024.
                    if (!sortDialog.isShown()) {
                        sortDialog.show()

                        if (searchViewModel.noticeCode == 60024) {
                            AnalyticsLogger.logEvent(
                                requireContext(),
                                LogEventName.UI_SHOW,
                                bundleOf(
                                    kotlin.Pair("ui_name", "wrong_product_selection_popup")
                                )
                            )
                        }
                    }
                }
            }
        }
        searchViewModel.orders.observe(viewLifecycleOwner) { orders ->
            val order = orders.firstOrNull { it.id == orderId }
            if (order != null) {
                headerAdapter.setSortName(order.name)
                headerAdapter.notifyItemChanged(0)
            }
        }

        filterViewModel.event.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { order ->
                if (orderId != order.id) {
                    // orderId is updated before the fetch, because fetchSearchResults reads it.
                    orderId = order.id
                    headerAdapter.setSortName(order.name)
                    headerAdapter.notifyItemChanged(0)
                    searchViewModel.setOrder(order)

                    // The page is reset so the new order is rendered from the first page into a
                    // rebuilt adapter.
                    page = 0
                    fetchSearchResults()
                    logFilterAndSort(order.id)
                }
            }
        }
    }

    /**
     * Each flag is sent as 1 or 0: response3 for related products present, response5 for a banner
     * present, response6 for the last page. response4 is always 0.
     */
    fun readArgumentsLogResponse(result: TextSearchProduct, searchQuery: String) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEventName.SERVER_RESPONSE,
            bundleOf(
                kotlin.Pair("response_name", "product_search_result"),
                kotlin.Pair("response", result.metadata.totalCount),
                kotlin.Pair("response2", searchQuery),
                kotlin.Pair("response3", if (result.relatedProducts.isNotEmpty()) 1 else 0),
                kotlin.Pair("response4", 0),
                kotlin.Pair("response5", if (result.banner == null) 0 else 1),
                kotlin.Pair("response6", if (result.metadata.isEnd) 1 else 0)
            )
        )
    }

    private fun launchFavoriteIngredient() {
        favoriteIngredientLauncher.launch(
            createFavoriteIngredientIntent.create(requireContext())
        )
    }

    private fun openProductDetailByGoods(
        context: Context,
        goodsId: Int
    ) {
        context.startActivity(
            createProductDetailIntent.createWithOptions(context, goodsId, null, null, false)
        )
    }

    private fun openProductDetail(context: Context, productId: Int) {
        context.startActivity(
            createProductDetailIntent.create(
                context,
                productId, null, null, false
            )
        )
    }

    private fun logRelatedProductClick(context: Context, event: Bundle) {
        AnalyticsLogger.logEvent(context, LogEventName.PRODUCT_CLICK, event.apply {
            putString("ui_name", "product_related_product_reco")
            putString("search_term", searchQuery)
        })
    }

    private fun logRelatedProductImpression(context: Context, event: Bundle) {
        AnalyticsLogger.logEvent(context, LogEventName.PRODUCT_IMPRESSION, event.apply {
            putString("ui_name", "product_related_product_reco")
            putString("search_term", searchQuery)
        })
    }

    fun openProductDetailForResult(productId: String, id: Int) {
        // The intent is built from the encrypted id, and the numeric id rides along as the
        // "product_id" extra. Assigning flags replaces any flags the factory set with
        // FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance of the target activity
        // to the front.
        productDetailLauncher.launch(
            createProductDetailIntent.createByName(
                requireContext(),
                productId, null, null, false
            ).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                putExtra("product_id", id)
            }
        )
    }

    /**
     * Keeps the order and count of productFilters and changes only labels. The category chip takes
     * the label of the selected category. Brand and folder chips get a count suffix: with two
     * selected brands, "Brand" becomes "Brand 2", and with none it stays unchanged.
     */
    fun mergeFilters(
        productFilters: List<FilterChip>,
        selectedFilters: List<FilterChip>
    ): List<FilterChip> =
        productFilters.map { filter ->
            when (filter.key) {
                "selectedCategoryCode" -> selectedFilters.firstOrNull { it.key == filter.key }
                    ?.let { filter.copy(label = it.label) } ?: filter
                "ingredient_folders", "brands" -> {
                    val count = selectedFilters.count { it.key == filter.key }
                    if (count > 0) filter.copy(label = "${filter.label} $count") else filter
                }
                else -> filter
            }
        }

    fun applyFilters(selectedFilters: List<FilterChip>) {
        // The chips are converted to request parameters with toFilterParams and passed, together
        // with the current query, to the view model.
        searchViewModel.applyFilters(
            searchQuery,
            toFilterParams(selectedFilters)
        )
    }

    fun fetchSearchResults() {
        if (!isLoadingShowing) {
            showLoading()
        }

        // For a first page, the header and the list are hidden so the old results do not stay
        // visible. renderProducts makes them visible again.
        if (page == 0) {
            headerAdapter.setHeaderVisible(false)
            headerAdapter.notifyItemChanged(0)

            binding.productList.visibility = View.INVISIBLE
        }

        // Set before the request so the scroll listener cannot fire a second request for the same
        // page.
        isLoading = true

        // The filters come from the view model's current selection at call time, not from a cached
        // copy.
        val filters = toFilterParams(searchViewModel.selectedFilters.value)
        searchViewModel.search(
            page,
            searchQuery,
            orderId,
            filters
        )
    }

    companion object {
        /**
         * The bundle keys must match the ones readArguments reads; note that the order id is
         * stored under "order".
         */
        fun newInstance(
            searchQuery: String,
            categoryCode: String?,
            orderId: String,
            selectionCode: Int
        ) = TextSearchResultProductFragment().apply {
            arguments = Bundle().apply {
                putString("searchQuery", searchQuery)
                putString("categoryCode", categoryCode)
                putString("order", orderId)
                putInt("selectionRequest", selectionCode)
            }
        }
    }

    fun getSearchQuery(): String = searchQuery

    private fun addProductClick(product: AwardProduct, position: Int) {
        // Codes 89, 91 and 93 hide the keyboard and finish the activity with the encrypted id. 89
        // also logs the review selection, using 0 when productId is null. 92 finishes only inside
        // the validateSelectedProduct callback. Any other code opens the detail screen and logs
        // the click. With no activity attached, the finishing branches do nothing.
        when (selectionCode) {
            89 -> {
                activity?.let {
                    AppRestarter.hideKeyboard(it)
                    finishWithProductId(it, product.encryptedProductId)
                }
                logReviewProductSelected(position, product.productId ?: 0)
            }
            91 -> activity?.let {
                AppRestarter.hideKeyboard(it)
                finishWithProductId(it, product.encryptedProductId)
            }
            92 -> activity?.let { activity ->
                AppRestarter.hideKeyboard(activity)
                searchViewModel.validateSelectedProduct(product.encryptedProductId) {
                    finishWithProductId(activity, product.encryptedProductId)
                }
            }
            93 -> activity?.let {
                AppRestarter.hideKeyboard(it)
                finishWithProductId(it, product.encryptedProductId)
            }
            else -> {
                openProductDetailForResult(product.encryptedProductId, product.productId ?: -1)
                logProductClick(product.encryptedProductId, position)
            }
        }
    }

    private fun logReviewProductSelected(index: Int, productId: Int) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEventName.UI_CLICK,
            bundleOf(
                "event_name_hint" to "review_product_selected",
                "ui_name" to "review_product_search",
                "item_id" to productId,
                "index" to index
            )
        )
    }

    /**
     * For the first fetch, a new adapter is built from copies of the list and the map, because
     * ArrayList(...) and toMutableMap copy their source. Later pages are appended to that adapter.
     * totalCount is set only on the first page, and every row impression is forwarded to
     * logImpression.
     */
    fun renderProducts(
        metadata: SearchMetadata,
        products: List<TextSearchProduct.ProductItem>,
        goodsPointsMap: Map<Int, GoodsPoint>,
        noResultMessage: NoResultMessage?,
        isFirstFetch: Boolean
    ) {
        binding.productList.visibility = View.VISIBLE
        binding.additionalHeaderContainer.visibility = View.VISIBLE
        headerAdapter.setHeaderVisible(true)
        headerAdapter.setHasNext(!metadata.isEnd)

        if (isFirstFetch) {
            totalCount = metadata.totalCount

            adapter = SearchProductAdapter(
                requireContext(),
                ArrayList(products),
                goodsPointsMap.toMutableMap(),
                recentlyViewedViewModel,
                object : SearchProductAdapter.ProductClickListener {
                    override fun onProductClick(
                        product: AwardProduct,
                        position: Int
                    ) {
                        addProductClick(product, position)
                    }
                },
                binding.productList.parent::requestDisallowInterceptTouchEvent
            ) { position, product ->
                logImpression(position, product.productId)
            }

            headerAdapter.setHeaderVisible(true)
            headerAdapter.setTotalCount(totalCount)
            adapter.setSearchInfo(metadata.searchInfo)

            // The header must stay the first adapter, because header refreshes throughout the
            // class target position 0.
            binding.productList.adapter = ConcatAdapter(
                headerAdapter,
                adapter
            )
        } else {
            adapter.addProducts(
                products,
                goodsPointsMap
            )
        }

        // adapter.itemCount counts the product adapter's items, which excludes the header row.
        // After the first non-empty page, it is never 0.
        updateNoResultView(adapter.itemCount, noResultMessage)
        headerAdapter.notifyItemChanged(0)
    }

    fun logProductClick(
        encryptedProductId: String,
        position: Int
    ) {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEventName.PRODUCT_CLICK,
            bundleOf(
                kotlin.Pair("ui_name", "product_search_result_item"),
                kotlin.Pair("item_type", "product"),
                kotlin.Pair("item_id", encryptedProductId),
                kotlin.Pair("index", position),
                kotlin.Pair("search_term", searchQuery)
            )
        )
    }

    /**
     * Only the first call does any work. maxByOrNull returns the first of equal maxima: review
     * counts [5, 12, 12] pick the second product. An empty list gives "", 0 and 0.
     */
    fun sendBrazeRecommendation(textSearchProduct: TextSearchProduct) {
        if (isBrazeSent) return

        isBrazeSent = true

        // Product with the highest review count among the results
        val topProduct = textSearchProduct.products
            .map { it.product }
            .maxByOrNull { it.reviewCount }

        myBraze.logSearchResult(
            requireContext(),
            textSearchProduct.metadata.totalCount,
            topProduct?.getName() ?: "",
            topProduct?.productId ?: 0,
            topProduct?.reviewCount ?: 0,
            searchQuery
        )
    }

    fun readArguments() {
        // With no arguments, every field keeps its default value.
        if (arguments == null) return

        selectionCode = requireArguments().getInt("selectionRequest")

        // An empty query string is treated as absent, so searchQuery stays "".
        requireArguments().getString("searchQuery")
            ?.takeIf { it.isNotEmpty() }?.let {
                searchQuery = it
            }

        val categoryCode = arguments?.getString("categoryCode") ?: ""
        // This collection runs on the fragment's lifecycleScope, not the view's, so it lasts until
        // the fragment is destroyed. Every productFilters emission passes the argument's category
        // code, or "" when absent, to selectInitialCategory.
        lifecycleScope.launch {
            searchViewModel.productFilters.collect { filters ->
                searchViewModel.selectInitialCategory(categoryCode, filters)
            }
        }

        orderId = requireArguments().getString("order") ?: SearchOrder.defaultOrder()
            .id
    }

    private fun logImpression(index: Int, productId: Int?) {
        // Selection code 89 switches the event to UI_IMPRESSION and the review ui_name.
        val isReview = selectionCode == 89
        val event =
            if (isReview) LogEventName.UI_IMPRESSION else LogEventName.PRODUCT_IMPRESSION
        val uiName =
            if (isReview) "review_product_search" else "product_search_result_item"

        AnalyticsLogger.logEvent(requireContext(), event, bundleOf(
            kotlin.Pair("item_id", productId),
            kotlin.Pair("index", index),
            kotlin.Pair("ui_name", uiName)
        ).apply {
            // return@apply leaves only the apply block, so the review bundle is still logged, just
            // without item_type and search_term.
            if (isReview) return@apply

            putString("item_type", "product")
            putString("search_term", searchQuery)
        })
    }

    fun logIngredientFolderClick() {
        context?.let {
            AnalyticsLogger.logEvent(
                it,
                LogEventName.UI_CLICK,
                bundleOf("ui_name" to "ingredient_favorite_folder_btn")
            )
        }
    }

    /**
     * The orderId parameter shadows the field, so sort_option is whatever the caller passes.
     * isOrder only switches ui_name.
     */
    fun logFilterAndSort(orderId: String, isOrder: Boolean = true) {
        val selectedFilters = searchViewModel.selectedFilters.value
        val uniqueFilters = selectedFilters.filter { it.type == FilterChipType.UNIQUE }
        val categoryFilters = selectedFilters.filter { it.key == "selectedCategoryCode" }
        val brandFilters = selectedFilters.filter { it.key == "brands" }
        // This is the first checked chip of any key, not only of folder chips.
        val folderFilter = selectedFilters.firstOrNull { it.isChecked }

        val filterCodes = mapOf(
            "HHSHP" to "HHSHP",
            "selectedCategoryCode" to "CATEG",
            "brands" to "BRAND",
            "ingredient_folders" to when (folderFilter?.isInclude) {
                true -> "INGIN"
                false -> "INGEX"
                null -> null
            }
        )
        // Up to four keys are looked up, and mapNotNull drops unknown keys and a null folder code.
        // For example, a unique chip with value "HHSHP", one category and two brands with nothing
        // checked give ["HHSHP","CATEG","BRAND"].
        val filterOptions = listOfNotNull(
            uniqueFilters.firstOrNull()?.value,
            categoryFilters.firstOrNull()?.key,
            brandFilters.firstOrNull()?.key,
            folderFilter?.key
        ).mapNotNull { filterCodes[it] }
        // At most the first 10 brand values are sent.
        val brandOptions = brandFilters.map { it.value }.take(10)

        AnalyticsLogger.logEvent(
            requireContext(),
            LogEventName.PRODUCT_SEARCH_RESULT_FILTER_AND_SORT,
            bundleOf(
                "ui_name" to if (isOrder) "sort_option" else "product_filter_option",
                "search_contents_option" to "product",
                "filter_option" to Gson().toJson(filterOptions),
                "search_term" to searchQuery,
                "category_code" to categoryFilters.firstOrNull()?.value,
                "brand_option" to Gson().toJson(brandOptions),
                "sort_option" to orderId,
                "method" to "search_term"
            ).apply {
                // folder_id is added only when a checked chip exists and has a non-null value.
                folderFilter?.value?.let { putString("folder_id", it) }
            }
        )
    }

    fun logTabClick(tabName: String) {
        AnalyticsLogger.logEvent(requireContext(), LogEventName.UI_CLICK, bundleOf(
            kotlin.Pair("ui_name", "product_filter_tab"),
            kotlin.Pair(
                "search_contents_option",
                "product"
            ), kotlin.Pair(
                "tab_name",
                tabName
            )
        ))
    }

    fun updateNoResultView(itemCount: Int, noResultMessage: NoResultMessage?) {
        // Both texts are cleared first so a message from an earlier search does not linger.
        binding.noResultLayout.title.text = null
        binding.noResultLayout.description.text = null

        val hasNoProducts = itemCount == 0

        if (hasNoProducts) {
            // A server message supplies the title part and an HTML description, and the header is
            // hidden.
            if (noResultMessage != null) {
                headerAdapter.setHeaderVisible(false)
                val title = getString(
                    StringResources.searchproduct_noresult_format,
                    searchQuery,
                    noResultMessage.title
                )
                binding.noResultLayout.title.text =
                    HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.noResultLayout.description.text =
                    HtmlCompat.fromHtml(noResultMessage.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else if (searchQuery.isNotEmpty()) {
                headerAdapter.setHeaderVisible(false)
                val title = getString(
                    StringResources.searchproduct_noresult_format,
                    searchQuery,
                    "\uc5d0(\uc758) \ub300\ud55c \uac80\uc0c9\uacb0\uacfc\uac00 \uc5c6\uc5b4\uc694"
                )
                binding.noResultLayout.title.text =
                    HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // Logged for every empty result, whether or not a message was shown.
            logNoResult()
        }

        binding.productList.visibility =
            if (hasNoProducts) View.GONE else View.VISIBLE
        binding.noResultLayout.root.visibility =
            if (hasNoProducts) View.VISIBLE else View.GONE

        // NO_SCROLL keeps the header container from collapsing over the empty-state layout, and
        // SCROLL lets it collapse while the list scrolls.
        binding.additionalHeaderContainer.updateLayoutParams<AppBarLayout.LayoutParams> {
            this.scrollFlags = if (hasNoProducts) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            } else {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            }
        }
    }

    private fun logNoResult() {
        // The category value of the selected filters is used, or null when no category chip is
        // selected.
        val categoryCode = searchViewModel.selectedFilters.value
            .firstOrNull { it.key == "selectedCategoryCode" }
            ?.value
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEventName.SERVER_RESPONSE,
            bundleOf(
                kotlin.Pair("response_name", "no_result"),
                kotlin.Pair("response", searchQuery),
                kotlin.Pair("response2", ""),
                kotlin.Pair("response4", categoryCode),
                kotlin.Pair("response6", orderId)
            )
        )
    }

    fun finishWithProductId(activity: FragmentActivity, productId: String) {
        // The result code is -1, and the result must be set before finish for the caller to
        // receive it.
        activity.setResult(
            -1, Intent().apply {
                putExtra("encryptedProductId", productId)
            }
        )

        activity.finish()
    }

    /**
     * An inner class so that it reads and writes the fragment's page, isLoading, totalCount and
     * adapter directly.
     */
    inner class ProductScrollListener : RecyclerView.OnScrollListener() {
        // Requests the next page once the visible items reach the end of the loaded list.
        fun loadMoreIfNeeded(firstVisibleItem: Int, visibleItemCount: Int) {
            if (isLoading) return
            // Nothing is requested while the list is empty or already holds totalCount items.
            if (adapter.itemCount == 0 || adapter.itemCount >= totalCount) return
            // firstVisibleItem is -1 when there are no children and 0 at the top, so no page is
            // requested in either case.
            if (firstVisibleItem <= 0) return

            // Example: with 20 items, 6 visible and the first visible at 11, 11 + 3 + 6 = 20 ≥ 20,
            // so the next page is requested about three rows before the end.
            if (firstVisibleItem + 3 + visibleItemCount >= adapter.itemCount &&
                adapter.itemCount >= visibleItemCount
            ) {
                page += 1
                fetchSearchResults()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager =
                recyclerView.layoutManager as? LinearLayoutManager ?: return
            val visibleItemCount = layoutManager.childCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            loadMoreIfNeeded(firstVisibleItem, visibleItemCount)

            // The button appears as soon as the first visible position is past 0.
            binding.scrollTopButton.visibility =
                if (firstVisibleItem > 0) View.VISIBLE else View.GONE
        }

        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)

            // Runs on every scroll state change, including the change back to idle.
            activity?.let { AppRestarter.hideKeyboard(it) }
        }
    }
}
