/*
 * Shows the review results for one search query as a Compose screen hosted in a fragment. The
 * query comes from the fragment arguments, and both view models are shared with the parent
 * fragment. onViewCreated starts the first load and binds LiveData for errors and the loading
 * spinner. ReviewResultScreen then collects uiState and, on Success, renders ReviewList with
 * callbacks that first log analytics and then call the view model to change the order, toggle or
 * apply filters, preview a filtered count or load the next page. Trigger filters are edited as a
 * working copy inside a bottom sheet, which reports every change for a count preview and applies
 * only when confirmed.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import chipstyle.ChipIcon as ChipLeadingIcon
import chip.ChipSize
import chip.ChipState
import chipstyle.ChipIcon as ChipTrailingIcon
import chip.ChipType
import chip.ChipVariant
import color.SemanticColor
import color.White
import dagger.hilt.android.AndroidEntryPoint
import state.ErrorType
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.search.view.compose.ReviewRequestDialog
import kr.co.dralero.valrazo.presentation.search.view.compose.ReviewListItem
import kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchResultReviewUiState
import kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchResultReviewViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchViewModel as TextSearchResultViewModel
import kr.co.dralero.valrazo.presentation.util.showErrorMessage
import kr.co.valrazo.designsystem.component.buttons.FloatingTopButton
import kr.co.valrazo.designsystem.component.chip.Chip
import kr.co.valrazo.designsystem.component.tab.TabItem
import kr.co.valrazo.designsystem.component.tab.Tabs
import kr.co.valrazo.designsystem.foundation.icon.DesignIcon
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheet
import kr.co.valrazo.designsystem.template.bottomSheet.rememberBottomSheetState
import searchresult.ReviewItem as Review
import model.ReviewFilters
import model.ReviewOrder
import navigator.CreateProductDetailIntent
import navigator.CreateReviewDetailIntent
import navigator.CreateReviewWriteIntent
import resources.R
import typography.Typography
import typography.textStyleOf

/**
 * Hosts the Compose review list. It opens review detail, product detail and review write screens
 * through injected intent factories rather than building intents itself.
 */
@AndroidEntryPoint
class TextSearchResultReviewFragment : Hilt_TextSearchResultReviewFragment() {

    /**
     * Used when an activated review is tapped, keyed by the review id.
     */
    @Inject
    lateinit var createReviewDetailIntent: CreateReviewDetailIntent

    /**
     * Used when a review's product is tapped, keyed by the product id.
     */
    @Inject
    lateinit var createProductDetailIntent: CreateProductDetailIntent

    /**
     * Used by the confirm button of the review request dialog.
     */
    @Inject
    lateinit var createReviewWriteIntent: CreateReviewWriteIntent

    /**
     * Read once, on first use, from the key that newInstance writes. Missing arguments or a
     * missing key give an empty query instead of failing, and that empty string is then passed to
     * every load and log call.
     */
    private val searchQuery: String by lazy { arguments?.getString("arg_search_query") ?: "" }

    /**
     * Owned by the parent fragment, so every child fragment created under the same parent gets
     * this same instance. requireParentFragment throws if this fragment is not nested inside
     * another fragment.
     */
    val reviewViewModel: TextSearchResultReviewViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val searchResultViewModel: TextSearchResultViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Created on first use from the activity, so it must not be touched before the fragment is
     * attached, because requireActivity throws then.
     */
    private val loadingSpinner: LoadingSpinner by lazy { LoadingSpinner.create(requireActivity()) }

    /**
     * The view is a single ComposeView whose content is set once here. Later changes come from
     * recomposition driven by uiState, not from new views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // setContent can run before onViewCreated, so the first frame may show the Loading state,
        // which renders nothing.
        setContent {
            // Passes the shared view model explicitly so the composable tree reads the same
            // instance that onViewCreated loads.
            ReviewResultScreen(reviewViewModel)
        }
    }

    override fun onDestroyView() {
        // The observer below goes away with the view, so the activity-scoped spinner is closed
        // here. A recreated view re-observes isLoading and shows it again if still loading.
        if (loadingSpinner.isShowing) {
            loadingSpinner.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * Runs on every resume, including a return from the detail, product or write screens opened
     * here. On first display it runs after the loadReviews call made in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        // Refreshing on resume lets changes made on another screen show up in this list.
        reviewViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time a view is created, so a view rebuilt from the back stack starts a new
        // load for the same query.
        reviewViewModel.loadReviews(searchQuery)
        // Must follow view creation, because the observers use viewLifecycleOwner, which only
        // exists once a view does.
        observeLiveData()
        setScreenName("product_search_result")
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop with onDestroyView and are
     * attached again to the next view.
     */
    private fun observeLiveData() {
        // Only network errors produce a visible message. Every other error type reaching this
        // observer is ignored here.
        reviewViewModel.errorEvent.observe(viewLifecycleOwner) { errorEvent ->
            if (errorEvent.error is ErrorType.Network) {
                // activity may be null if the event arrives while detached, in which case no
                // message is shown.
                activity?.let { showErrorMessage(it) }
            }
        }

        // Drives the activity-scoped spinner from the view model's loading flag instead of drawing
        // a spinner in Compose.
        reviewViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (requireActivity().isFinishing) {
                // Once the activity is finishing, neither show nor dismiss is attempted, so a
                // closing window gets no spinner calls.
                return@observe
            }

            if (isLoading) {
                // Guards against a second show when isLoading emits true again while the spinner
                // is already up.
                if (!loadingSpinner.isShowing) {
                    loadingSpinner.show()
                }
            } else {
                // Dismiss is called on every false, whether or not the spinner is showing.
                loadingSpinner.dismiss()
            }
        }
    }

    /**
     * Branches on the collected uiState. Loading and unknown states render nothing, Empty renders
     * a blank white box, and Success renders either the no-result message or the full list with
     * all callbacks wired.
     */
    @Composable
    fun ReviewResultScreen(viewModel: TextSearchResultReviewViewModel) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // updates made in the background appear on return.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        when (uiState) {
            is TextSearchResultReviewUiState.Loading -> {}
            is TextSearchResultReviewUiState.Empty -> EmptyScreen()
            is TextSearchResultReviewUiState.Success -> {
                // A value read through the `by` delegate cannot be smart cast, so the Success data
                // is cast explicitly once and reused by every callback below.
                val uiData = uiState as TextSearchResultReviewUiState.Success

                // Keyed on totalCount, so the view event is logged once per distinct total rather
                // than on each recomposition. Loading more pages with the same total logs nothing
                // new, while an order or filter change that alters the total logs again.
                LaunchedEffect(uiData.totalCount) {
                    // response_review carries the total count, not the number of reviews loaded so
                    // far.
                    logEvent(
                        requireContext(),
                        LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
                        bundleOf(
                            "ui_name" to "search_result_list",
                            "search_contents_option" to "review",
                            "search_term" to searchQuery,
                            "response_review" to uiData.totalCount
                        )
                    )
                }

                when {
                    // isEmptyResult shows the query-highlighted message. This is separate from the
                    // Empty uiState, which only shows a blank screen.
                    uiData.isEmptyResult -> EmptyResultScreen()
                    else -> {
                        // Remembered inside the Success branch, so the flag is lost and the dialog
                        // closes if uiState leaves Success or the result becomes empty.
                        var showActivateDialog by remember { mutableStateOf(false) }

                        // Set to true only by a review tap while reviews are not activated.
                        // onDismiss sets it back to false.
                        if (showActivateDialog) {
                            // Both buttons log a UI_CLICK with the search term. Confirm also opens
                            // the review write screen, and closing is left to onDismiss.
                            ReviewRequestDialog(
                                onClickOk = {
                                    logEvent(
                                        requireContext(),
                                        LogEvent.LogEventName.UI_CLICK,
                                        bundleOf(
                                            "ui_name" to "review_activate_dialog_confirm_btn",
                                            "search_term" to searchQuery
                                        )
                                    )

                                    val intent = createReviewWriteIntent(requireContext())
                                    startActivity(intent)
                                },
                                onClickCancel = {
                                    logEvent(
                                        requireContext(),
                                        LogEvent.LogEventName.UI_CLICK,
                                        bundleOf(
                                            "ui_name" to "review_activate_dialog_cancel_btn",
                                            "search_term" to searchQuery
                                        )
                                    )
                                },
                                onDismiss = { showActivateDialog = false },
                            )
                        }

                        // Everything passed here comes from the Success snapshot except
                        // filteredCount, which is read straight from the view model property.
                        ReviewList(
                            totalCount = uiData.totalCount,
                            reviews = uiData.reviews,
                            orders = uiData.orders,
                            currentOrder = uiData.currentOrder,
                            onSelectOrder = { order ->
                                logEvent(
                                    requireContext(),
                                    LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_FILTER_AND_SORT,
                                    bundleOf(
                                        "ui_name" to "sort_option",
                                        "search_term" to searchQuery,
                                        "sort_option" to order.code,
                                        "search_contents_option" to "review"
                                    )
                                )

                                viewModel.changeOrder(searchQuery, order)
                            },
                            filters = uiData.filters,
                            filteredCount = viewModel.filteredCount,
                            selectedFilters = uiData.selectedFilters,
                            onClickUniqueFilter = { filter ->
                                logEvent(
                                    requireContext(),
                                    LogEvent.LogEventName.UI_CLICK,
                                    bundleOf(
                                        "ui_name" to filter.uiName(),
                                        "search_term" to searchQuery
                                    )
                                )

                                if (!uiData.selectedFilters.contains(filter)) {
                                    // Runs only when the filter is being turned on. Since
                                    // selectedFilters still holds the state from before the
                                    // toggle, adding the filter gives the selection as it will be
                                    // afterwards. With A selected and B tapped, the values of A
                                    // and B are logged. Turning a filter off logs only the
                                    // UI_CLICK above.
                                    logEvent(
                                        requireContext(),
                                        LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_FILTER_AND_SORT,
                                        bundleOf(
                                            "ui_name" to "review_filter_option",
                                            "search_contents_option" to "review",
                                            "search_term" to searchQuery,
                                            "sort_option" to uiData.currentOrder.code,
                                            "filter_option" to uiData.selectedFilters
                                                .plus(filter)
                                                .joinFilterValues()
                                        )
                                    )
                                }

                                viewModel.toggleFilter(searchQuery, filter)
                            },
                            onSelectTriggerFilters = { filters ->
                                viewModel.fetchFilteredCount(searchQuery, uiData.currentOrder, filters)
                            },
                            onApplyTriggerFilters = { filters ->
                                logEvent(
                                    requireContext(),
                                    LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_FILTER_AND_SORT,
                                    bundleOf(
                                        "ui_name" to "review_filter_option",
                                        "search_contents_option" to "review",
                                        "search_term" to searchQuery,
                                        "sort_option" to uiData.currentOrder.code,
                                        "filter_option" to filters.joinFilterValues()
                                    )
                                )

                                viewModel.applyTriggerFilters(searchQuery, filters)
                            },
                            onClickReviewItem = { review, _ ->
                                if (uiData.isReviewActivated) {
                                    // The index is ignored here. Only activated users reach review
                                    // detail; everyone else gets the request dialog.
                                    startActivity(createReviewDetailIntent(requireContext(), review.id))
                                } else {
                                    // Opens the dialog on the next recomposition, since the flag
                                    // is Compose state.
                                    showActivateDialog = true
                                }
                            },
                            onClickReviewProduct = { review, position ->
                                logEvent(
                                    requireContext(),
                                    LogEvent.LogEventName.PRODUCT_CLICK,
                                    bundleOf(
                                        "ui_name" to "review_search_result_item",
                                        "item_id" to review.product.id,
                                        "item_type" to "product",
                                        "index" to position,
                                        "search_term" to searchQuery,
                                        "review_id" to review.id
                                    )
                                )

                                val intent = createProductDetailIntent(requireContext(), review.product.id)
                                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                startActivity(intent)
                            },
                            onLoadMore = { viewModel.loadMore(searchQuery) },
                            onReviewProductImpression = { index, review -> logProductImpression(index, review) },
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Stateless except for UI-only state: the scroll position, two bottom sheets and the trigger
     * tab index. All data changes go out through the callbacks, and the caller's view model
     * supplies the next reviews, selection and order.
     */
    @Composable
    fun ReviewList(
        totalCount: Int,
        reviews: List<Review>,
        orders: List<ReviewOrder>,
        currentOrder: ReviewOrder,
        onSelectOrder: (ReviewOrder) -> Unit,
        filters: List<ReviewFilters.Filter>,
        filteredCount: Int,
        selectedFilters: List<ReviewFilters.Filter>,
        onClickUniqueFilter: (ReviewFilters.Filter) -> Unit,
        onSelectTriggerFilters: (List<ReviewFilters.Filter>) -> Unit,
        onApplyTriggerFilters: (List<ReviewFilters.Filter>) -> Unit,
        onClickReviewItem: (Review, Int) -> Unit,
        onClickReviewProduct: (Review, Int) -> Unit,
        onLoadMore: () -> Unit,
        onReviewProductImpression: (Int, Review) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Order sheet. Selecting an order reports it first and then hides the sheet; the list is
        // not scrolled here.
        val orderSheetState = rememberBottomSheetState()

        // Declared before the list so the sheet is part of this composable's tree and controlled
        // only through orderSheetState.
        BottomSheet(orderSheetState) {
            OrderList(
                orders = orders,
                currentOrder = currentOrder,
                onSelectOrder = { order ->
                    onSelectOrder(order)
                    orderSheetState.hide()
                },
                modifier = Modifier.verticalScroll(rememberScrollState())
            )
        }

        // Shared by the list, the bottom-reached watcher, the scroll-to-top button and every
        // filter action that jumps back to the first item.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // Shared between the trigger chips in the filter row and the tabs in the sheet. Tapping a
        // chip sets it to that chip's position among trigger filters only, so it matches the
        // sheet's tab order.
        var triggerFilterTabIndex by remember { mutableIntStateOf(0) }

        // Only TRIGGER_CHIP filters go into the sheet. Tab indexes therefore count within this
        // sublist, not within the full filter list.
        val triggerFilters = remember(filters) {
            filters.filter { filter -> filter.type == ReviewFilters.Filter.Type.TRIGGER_CHIP }
        }

        // Flattens the items of every selected filter into their keys; filters with null items add
        // nothing. A selected filter with items keyed a and b yields [a, b], which each row
        // receives for highlighting.
        val selectedTriggerFilterKeys = remember(selectedFilters) {
            selectedFilters
                .flatMap { filter -> filter.items ?: emptyList() }
                .map { it.key }
        }

        // Trigger filter sheet with a fixed height, holding the tabbed chip picker and the apply
        // bar.
        val filterSheetState = rememberBottomSheetState()

        // The sheet receives the current selection and the live preview count, so reopening it
        // starts from the applied selection.
        BottomSheet(filterSheetState, 486.dp) {
            TriggerFilterSheet(
                tabIndex = triggerFilterTabIndex,
                onTabClicked = { index -> triggerFilterTabIndex = index },
                filters = triggerFilters,
                filteredCount = filteredCount,
                selectedFilters = selectedFilters,
                onSelectFilters = onSelectTriggerFilters,
                onApplyFilters = { filters ->
                    onApplyTriggerFilters(filters)
                    filterSheetState.hide()

                    coroutineScope.launch {
                        // After applying, the list jumps to the first item so the new results are
                        // not viewed from an old offset.
                        listState.scrollToItem(0)
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            )
        }

        // Asks for the next page whenever the list stops being able to scroll forward.
        listState.OnBottomReached(onLoadMore)

        Box(modifier = modifier) {
            // The first two items are the header row and the filter row, so a review's LazyColumn
            // position is its index plus two. The index passed to callbacks is the 0-based index
            // within reviews.
            LazyColumn(state = listState) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Shows the total across all pages, not the number of rows loaded.
                        ReviewTotalCount(count = totalCount)

                        // Tapping the current order label is the only way the order sheet is
                        // opened.
                        ReviewCurrentOrder(
                            order = currentOrder,
                            onClick = { orderSheetState.show() },
                        )
                    }
                }

                item {
                    // The filter row scrolls away with the list because it is an item, not a fixed
                    // header.
                    FilterList(
                        filters = filters,
                        selectedFilters = selectedFilters,
                        onClickUniqueFilter = { filter ->
                            onClickUniqueFilter(filter)

                            coroutineScope.launch {
                                // Unique filters apply right away, unlike trigger filters, so the
                                // list returns to the top on each toggle.
                                listState.scrollToItem(0)
                            }
                        },
                        onClickTriggerFilter = { filter ->
                            triggerFilterTabIndex = triggerFilters.indexOf(filter)
                            filterSheetState.show()
                        },
                    )
                }

                // Every row gets the same selected trigger keys, so matching attributes can be
                // highlighted in each review.
                itemsIndexed(reviews) { index, review ->
                    ReviewListItem(
                        review = review,
                        selectedFilterKeys = selectedTriggerFilterKeys,
                        onClickReview = { onClickReviewItem(review, index) },
                        onClickProduct = { onClickReviewProduct(review, index) },
                    )

                    // Keyed on the review id, so this runs when the row enters composition.
                    // LazyColumn disposes rows that scroll far out of view, so scrolling back may
                    // log the impression again.
                    LaunchedEffect(review.id) {
                        onReviewProductImpression(index, review)
                    }
                }
            }

            // The button appears only when the list is away from the top and disappears once it is
            // at the top again.
            if (listState.canScrollBackward) {
                ScrollToTopButton(
                    onClick = {
                        coroutineScope.launch {
                            listState.scrollToItem(0)
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 10.dp),
                )
            }
        }
    }

    /**
     * Shows the total count followed by a localized suffix string.
     */
    @Composable
    fun ReviewTotalCount(
        count: Int,
        modifier: Modifier = Modifier,
    ) {
        Row(modifier = modifier) {
            // "%,d" uses the default locale's grouping, so 12345 reads "12,345" in an English
            // locale.
            Text(
                text = "%,d".format(count),
                style = textStyleOf(Typography.caption1Bold, SemanticColor.textTertiary),
            )

            Text(
                text = stringResource(id = R.string.review_count),
                style = textStyleOf(Typography.caption1, SemanticColor.textTertiary),
            )
        }
    }

    /**
     * Expects filters to hold only trigger filters. tabIndex indexes both filters and the working
     * copy, which are built in the same order and with the same length. Changes stay local and are
     * reported through onSelectFilters until the apply action passes them on.
     */
    @Composable
    fun TriggerFilterSheet(
        tabIndex: Int,
        onTabClicked: (Int) -> Unit,
        filters: List<ReviewFilters.Filter>,
        filteredCount: Int,
        selectedFilters: List<ReviewFilters.Filter>,
        onSelectFilters: (List<ReviewFilters.Filter>) -> Unit,
        onApplyFilters: (List<ReviewFilters.Filter>) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(modifier = modifier) {
            // One tab per trigger filter, labelled by its name and rebuilt only when the filter
            // list changes.
            val tabs = remember(filters) { filters.map { filter -> TabItem(filter.name) } }

            // Working copy of the selection, reset whenever the applied selection changes
            var currentFilters by remember(selectedFilters) {
                // The working copy keeps each filter's own metadata but swaps in the applied
                // items. With age applied with two items and skin type not applied, the copy has
                // age with those two items and skin type with an empty list.
                val selectedKeys = selectedFilters.map { it.key }

                mutableStateOf(
                    filters.map { filter ->
                        if (selectedKeys.contains(filter.key)) {
                            filter.copy(items = selectedFilters.find { it.key == filter.key }?.items)
                        } else {
                            filter.copy(items = emptyList())
                        }
                    }
                )
            }

            // The sheet does not own the tab index. Tab clicks go up to ReviewList so that chip
            // taps outside the sheet can set it too.
            Tabs(
                tabs,
                tabIndex,
                onTabClick = { index -> onTabClicked(index) },
            )

            // Tells the user that several options may be selected.
            Text(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                text = stringResource(R.string.duplication_select_available),
                style = textStyleOf(Typography.caption2, SemanticColor.textSecondary),
            )

            // The options come from the full filter at the current tab, while the selected state
            // comes from the working copy. A filter with null items renders no chip list.
            filters[tabIndex].items?.let { items ->
                val selectedItems = currentFilters[tabIndex].items ?: emptyList()

                // weight makes the chip list take the space left between the header text and the
                // bottom bars.
                TriggerFilterItemList(
                    items = items,
                    selectedItems = selectedItems,
                    onClickItem = { item ->
                        val updatedItems = if (selectedItems.contains(item)) {
                            selectedItems - item
                        } else {
                            selectedItems + item
                        }

                        currentFilters = currentFilters.toMutableList().apply {
                            set(tabIndex, get(tabIndex).copy(items = updatedItems))
                        }
                        onSelectFilters(currentFilters)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 20.dp),
                )
            }

            // Gathers selected items across all tabs, so the strip below shows every pending
            // choice, not just the current tab.
            val allSelectedItems = currentFilters.flatMap { filter -> filter.items ?: emptyList() }

            // Removing a chip here strips that item from every filter's items. Filters with null
            // items stay null because of the safe call.
            SelectedTriggerFilterItemList(
                items = allSelectedItems,
                onClickItem = { item ->
                    currentFilters = currentFilters.map { filter -> filter.copy(items = filter.items?.minus(item)) }
                    onSelectFilters(currentFilters)
                },
                modifier = Modifier.heightIn(min = 48.dp),
            )

            // Positional arguments: the preview count, then the reset action, then the apply
            // action.
            TriggerFilterApplyBar(
                filteredCount,
                {
                    // Reset clears the items of every filter in the working copy and reports it
                    // for a new count, but nothing is applied until the apply action runs.
                    currentFilters = filters.map { filter -> filter.copy(items = emptyList()) }
                    onSelectFilters(currentFilters)
                },
                { onApplyFilters(currentFilters) },
            )
        }
    }

    /**
     * Lays out every option of one trigger filter as wrapping chips, marking those found in
     * selectedItems. Filter is compared with contains, so an option is selected when an equal
     * value is in the list.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun TriggerFilterItemList(
        items: List<ReviewFilters.Filter>,
        selectedItems: List<ReviewFilters.Filter>,
        onClickItem: (ReviewFilters.Filter) -> Unit,
        modifier: Modifier = Modifier
    ) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items.forEach { item ->
                    Chip(
                        text = item.name,
                        type = ChipType.Default,
                        variant = ChipVariant.Line,
                        size = ChipSize.S,
                        state = if (selectedItems.contains(item)) ChipState.Selected else ChipState.Enabled,
                        onClick = { onClickItem(item) },
                    )
                }
            }
        )
    }

    /**
     * A horizontally scrolling strip of pending selections. Each chip has a close icon, and
     * tapping the chip passes its item to onClickItem.
     */
    @Composable
    fun SelectedTriggerFilterItemList(
        items: List<ReviewFilters.Filter>,
        onClickItem: (ReviewFilters.Filter) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leading and trailing spacers add edge padding inside the scroll area, so it appears
            // at both ends of the scrolled content.
            Spacer(modifier = Modifier.size(12.dp))

            items.forEach { item ->
                Chip(
                    text = item.name,
                    type = ChipType.Default,
                    variant = ChipVariant.Solid,
                    size = ChipSize.S,
                    state = ChipState.Selected,
                    trailingIcon = ChipTrailingIcon.Icon(DesignIcon.Type.Close),
                    onClick = { onClickItem(item) },
                )
            }

            Spacer(modifier = Modifier.size(12.dp))
        }
    }

    /**
     * The horizontally scrolling chip bar shown above the reviews. Unique chips toggle through
     * onClickUniqueFilter, and trigger chips open the sheet through onClickTriggerFilter.
     */
    @Composable
    fun FilterList(
        filters: List<ReviewFilters.Filter>,
        selectedFilters: List<ReviewFilters.Filter>,
        onClickUniqueFilter: (ReviewFilters.Filter) -> Unit,
        onClickTriggerFilter: (ReviewFilters.Filter) -> Unit,
        modifier: Modifier = Modifier
    ) {
        val scrollState = rememberScrollState()

        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(White)
                .horizontalScroll(scrollState)
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Spacer(modifier = Modifier.size(12.dp))

            // Selection is matched by value, falling back to key when value is null. This way
            // unique filters, which carry a value, and trigger filters, which may only carry a
            // key, are compared the same way.
            val selectedFiltersValue = remember(selectedFilters) {
                selectedFilters.map { filter ->
                    filter.value ?: filter.key
                }
            }

            filters.forEach { filter ->
                val filterValue = filter.value ?: filter.key
                val isSelected = selectedFiltersValue.contains(filterValue)

                val style = when (isSelected) {
                    true -> ChipState.Selected
                    else -> ChipState.Enabled
                }

                // Only UNIQUE_CHIP filters get a toggle chip. Every other type is drawn as a
                // trigger chip.
                if (filter.type == ReviewFilters.Filter.Type.UNIQUE_CHIP) {
                    Chip(
                        text = filter.name,
                        type = ChipType.Default,
                        variant = ChipVariant.Line,
                        size = ChipSize.S,
                        state = style,
                        leadingIcon = if (filter.value == "IMGFT") {
                            ChipLeadingIcon.Icon(DesignIcon.Type.Picture)
                        } else {
                            ChipLeadingIcon.None
                        },
                        onClick = { onClickUniqueFilter(filter) },
                    )
                } else {
                    // A selected trigger chip appends how many items it has: a filter named Age
                    // with two selected items reads "Age 2".
                    val text = if (isSelected) {
                        val selectedTriggerFilter = selectedFilters
                            .find { filter.key == it.key }
                        val selectedItemSize = selectedTriggerFilter?.items?.size
                        "${filter.name} $selectedItemSize"
                    } else {
                        filter.name
                    }

                    Chip(
                        text = text,
                        type = ChipType.Trigger,
                        variant = ChipVariant.Line,
                        size = ChipSize.S,
                        state = style,
                        onClick = { onClickTriggerFilter(filter) },
                    )
                }
            }

            Spacer(modifier = Modifier.size(12.dp))
        }
    }

    /**
     * Lists every order, marking the one equal to currentOrder. Selection is passed up, and hiding
     * the sheet is left to the caller.
     */
    @Composable
    fun OrderList(
        orders: List<ReviewOrder>,
        currentOrder: ReviewOrder,
        onSelectOrder: (ReviewOrder) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            orders.forEach { order ->
                OrderListItem(
                    order = order,
                    selected = order == currentOrder,
                    onClick = { onSelectOrder(order) }
                )
            }
        }
    }

    /**
     * A fixed-height clickable row. The selected order uses bold primary text and a trailing check
     * icon; the others use plain text without an icon.
     */
    @Composable
    fun OrderListItem(
        order: ReviewOrder,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .height(40.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textStyle = when {
                selected -> textStyleOf(Typography.body2Bold, SemanticColor.primary)
                else -> textStyleOf(Typography.body2, SemanticColor.textPrimary)
            }

            Text(
                text = order.name,
                modifier = Modifier.weight(1f),
                style = textStyle
            )

            if (selected) {
                Spacer(modifier = Modifier.size(8.dp))

                Icon(
                    painter = painterResource(R.drawable.check_line),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = SemanticColor.primary,
                )
            }
        }
    }

    /**
     * The header's sort label, made of an icon and the current order name. The whole row is
     * clickable and opens the order sheet through onClick.
     */
    @Composable
    fun ReviewCurrentOrder(
        order: ReviewOrder,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier.clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_array_filter),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = SemanticColor.textTertiary
            )

            Spacer(modifier = Modifier.size(2.dp))

            Text(
                text = order.name,
                style = textStyleOf(Typography.caption1, SemanticColor.textTertiary)
            )
        }
    }

    /**
     * Shown for the Empty uiState: a white box filling the screen, with no message.
     */
    @Composable
    private fun EmptyScreen() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(White)
        )
    }

    /**
     * Shown when a Success state has no results. It prints the query in the primary color followed
     * by the localized no-result text.
     */
    @Composable
    private fun EmptyResultScreen(modifier: Modifier = Modifier) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            val queryContent = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(color = SemanticColor.primary)
                ) {
                    append(searchQuery)
                }
                append(stringResource(id = R.string.text_search_result_empty))
            }

            Text(
                text = queryContent,
                style = textStyleOf(Typography.body1, SemanticColor.textSecondary)
            )
        }
    }

    /**
     * Thin wrapper so the list places the design-system top button through its modifier.
     */
    @Composable
    fun ScrollToTopButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        FloatingTopButton(modifier, onClick)
    }

    // Calls back when the list can no longer scroll forward
    @Composable
    private fun LazyListState.OnBottomReached(callback: () -> Unit) {
        // derivedStateOf makes only a flip of canScrollForward trigger the effect. If the first
        // page fits on screen, the list cannot scroll forward from the start, so the callback
        // fires at once. After new rows arrive the value turns false, and reaching the new end
        // fires it again.
        val isReachedBottom by remember { derivedStateOf { !canScrollForward } }

        LaunchedEffect(isReachedBottom) {
            if (isReachedBottom) {
                callback()
            }
        }
    }

    /**
     * Sends the same product and review identifiers as the product click log, with
     * PRODUCT_IMPRESSION and the row's 0-based index.
     */
    private fun logProductImpression(index: Int, review: Review) {
        logEvent(
            requireContext(),
            LogEvent.LogEventName.PRODUCT_IMPRESSION,
            bundleOf(
                "item_id" to review.product.id,
                "item_type" to "product",
                "index" to index,
                "search_term" to searchQuery,
                "review_id" to review.id,
                "ui_name" to "review_search_result_item",
            )
        )
    }

    /**
     * Maps a filter to the ui_name used in click logs. UNIQUE_CHIP filters are matched by value
     * and TRIGGER_CHIP filters by key. Any combination not listed, and any other type, gives an
     * empty string.
     */
    fun ReviewFilters.Filter.uiName(): String {
        return when (type) {
            ReviewFilters.Filter.Type.UNIQUE_CHIP -> when (value) {
                "IMGFT" -> "photo_review_only_btn"
                "ADVFT" -> "event_review_exclude_btn"
                else -> ""
            }
            ReviewFilters.Filter.Type.TRIGGER_CHIP -> when (key) {
                "selected_age_group" -> "review_filter_btn_age"
                "selected_skin_type_key" -> "review_filter_btn_skintype"
                "selected_personal_color_key" -> "review_filter_btn_personalcolor"
                else -> ""
            }
            else -> ""
        }
    }

    /**
     * Builds the filter_option log value. A unique filter contributes its value, and a trigger
     * filter contributes its item keys joined by commas. All parts are then joined with commas
     * into one flat string, so a unique value V and a trigger with items a and b give "V,a,b".
     */
    fun List<ReviewFilters.Filter>.joinFilterValues(): String {
        return map { filter ->
            when (filter.type) {
                ReviewFilters.Filter.Type.UNIQUE_CHIP -> filter.value
                ReviewFilters.Filter.Type.TRIGGER_CHIP -> {
                    // A trigger filter with null or empty items contributes an empty part, which
                    // still takes a comma slot in the outer join.
                    val keys = if (filter.items != null) {
                        filter.items!!.map { it.key }
                    } else {
                        emptyList()
                    }
                    keys.joinToString(separator = ",")
                }
                else -> ""
            }
        }.joinToString(separator = ",")
    }

    companion object {
        /**
         * Writes the query under the same key that searchQuery reads.
         */
        fun newInstance(searchQuery: String): TextSearchResultReviewFragment {
            return TextSearchResultReviewFragment().apply {
                arguments = bundleOf("arg_search_query" to searchQuery)
            }
        }
    }
}
