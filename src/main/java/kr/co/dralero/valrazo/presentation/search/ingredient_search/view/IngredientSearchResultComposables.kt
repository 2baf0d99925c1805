/*
 * Shows the ingredient search result screen. It asks the view model for results using the first
 * non-zero identifier it is given, then renders the view model's state. On top of that state it
 * lays a scroll-to-top button, a compare-product tray, an error screen and a loading spinner. User
 * actions go back to the view model as Event objects, and the send-prefixed callbacks are passed
 * down, some of them wrapped with the current category, sort order and keyword. Compare selection
 * is capped at two products, and comparing needs more than one, so a comparison only ever runs on
 * exactly two.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel.Event
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel.SnackBarViewState
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel.ViewState
import kr.co.dralero.valrazo.presentation.search.model.IngredientSearchBundle
import kr.co.valrazo.designsystem.component.buttons.ScrollToTopButton
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarContent
import palette.ScreenBackground
import resource.R
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.CompareProduct
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultBy
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultCategory as IngredientCategory
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultProduct as SearchProduct
import snackbar.SnackBarStyles
import snackbar.SnackBarType
import kr.co.dralero.valrazo.domain.search.model.SearchResultProductOrderEntity as SortOrder

/**
 * Entry composable. It builds the fetch request, starts it whenever any identifier argument
 * changes, and joins the view model's events and state to the stateless result content below.
 */
@Composable
fun IngredientSearchResultScreen(
	themeId: Int,
	productId: Int,
	subProductId: Int,
	ingredientId: Int,
	ingredient: String,
	include: Boolean,
	categoryCode: String,
	bundle: IngredientSearchBundle?,
	modifier: Modifier = Modifier,
	viewModel: IngredientSearchViewModel = hiltViewModel(),
	onBackClick: () -> Unit = {},
	onHomeClick: () -> Unit = {},
	onReSearchClick: () -> Unit = {},
	onProductClick: (Int, Int?) -> Unit = { _, _ -> },
	onCompareClick: (List<CompareProduct>) -> Unit = {},
	sendAddCompareClick: (CompareProduct, Int) -> Unit = { _, _ -> },
	sendSearchByAddCompareClick: (CompareProduct) -> Unit = {},
	sendRemoveCompareClick: (CompareProduct, Int) -> Unit = { _, _ -> },
	sendExpandCompareProductView: () -> Unit = {},
	sendCollapseCompareProductView: () -> Unit = {},
	sendCompareClick: (List<CompareProduct>) -> Unit = {},
	sendReSearchClick: () -> Unit = {},
	sendProductClick: (SearchProduct, Int, SearchResultBy, IngredientCategory?, SortOrder, String) -> Unit = { _, _, _, _, _, _ -> },
	sendProductImpression: (SearchProduct, Int, SearchResultBy, IngredientCategory?, SortOrder, String) -> Unit = { _, _, _, _, _, _ -> },
	sendSearchByProductImpression: (Int) -> Unit = {},
	sendSearchByProductClick: (Int) -> Unit = {},
	sendCategoryFilterClick: () -> Unit = {},
	sendCategoryChange: (IngredientCategory?) -> Unit = {},
	sendOrderClick: () -> Unit = {},
	sendOrderChange: (SortOrder) -> Unit = {},
	sendSearchInResult: (String) -> Unit = {},
	sendActionSearchInResult: (String) -> Unit = {},
) {
	// Requests results by whichever identifier was given, in order of precedence
	val fetch: () -> Unit = remember(themeId, productId, subProductId, ingredientId, ingredient, include, categoryCode, bundle) {
		{
			// An ingredient id wins over every other input. For example, ingredientId=0,
			// productId=5, themeId=3 skips this branch and fetches by product 5.
			if (ingredientId != 0) {
				viewModel.onEvent(Event.FetchByIngredientId(ingredientId, categoryCode))
			} else if (productId != 0) {
				// A zero subProductId is treated as absent and sent as null. So productId=5 with
				// subProductId=0 becomes FetchByProductId(5, null).
				viewModel.onEvent(Event.FetchByProductId(productId, subProductId.takeIf { it != 0 }))
			} else if (themeId != 0) {
				viewModel.onEvent(Event.FetchByThemeId(themeId, categoryCode))
			} else if (bundle != null) {
				viewModel.onEvent(Event.FetchByBundle(bundle))
			} else {
				// Reached only when all three ids are zero and no bundle is given, so it searches
				// by the raw ingredient text and its include flag.
				viewModel.onEvent(Event.FetchByIngredient(ingredient, include, categoryCode))
			}
		}
	}
	// The keys match the remember keys of fetch. A change in any argument therefore rebuilds the
	// lambda and fires a fresh request, and an unchanged recomposition does not fetch again.
	LaunchedEffect(themeId, productId, subProductId, ingredientId, ingredient, include, categoryCode, bundle) {
		fetch()
	}
	Column(modifier = modifier.fillMaxSize().background(ScreenBackground)) {
		TopBar(
			Modifier.fillMaxWidth().wrapContentWidth(),
			TopBarContent.Button.Back(onClick = { onBackClick() }),
			TopBarContent.Button.Home(onClick = { onHomeClick() }),
			TopBarContent.Title.Text(stringResource(R.string.ingredient_search_result_title)),
		)
		// onRetry gets the same fetch lambda. A retry from the error screen repeats the original
		// request with the original identifiers.
		IngredientSearchResult(
			viewStateFlow = viewModel.viewState,
			modifier = Modifier.fillMaxSize(),
			onRetry = fetch,
			onReSearchClick = onReSearchClick,
			onCategoryChange = { category -> viewModel.onEvent(Event.ChangeCategory(category)) },
			onSortChange = { order -> viewModel.onEvent(Event.ChangeOrder(order)) },
			onSearch = { text -> viewModel.onEvent(Event.SearchInResult(text)) },
			onRefreshEnd = { viewModel.onEvent(Event.SetRefreshing(false)) },
			onProductClick = onProductClick,
			onAddCompareClick = { product -> viewModel.onEvent(Event.AddCompareProduct(product)) },
			onAlreadyAddedCompareProduct = {
				viewModel.onEvent(Event.ShowSnackBar(SnackBarViewState.Type.ALREADY_ADDED))
			},
			onCompareProductMaxCountReached = {
				viewModel.onEvent(Event.ShowSnackBar(SnackBarViewState.Type.MAX_COUNT_REACHED))
			},
			onCompareProductAtLeastTwo = {
				viewModel.onEvent(Event.ShowSnackBar(SnackBarViewState.Type.AT_LEAST_TWO))
			},
			expandCompareProductView = { viewModel.onEvent(Event.ExpandCompareProductView) },
			collapseCompareProductView = { viewModel.onEvent(Event.CollapseCompareProductView) },
			removeCompareProduct = { product -> viewModel.onEvent(Event.RemoveCompareProduct(product)) },
			onCompareClick = onCompareClick,
			sendAddCompareClick = sendAddCompareClick,
			sendSearchByAddCompareClick = sendSearchByAddCompareClick,
			sendRemoveCompareClick = sendRemoveCompareClick,
			sendExpandCompareProductView = sendExpandCompareProductView,
			sendCollapseCompareProductView = sendCollapseCompareProductView,
			sendCompareClick = sendCompareClick,
			sendReSearchClick = sendReSearchClick,
			sendProductClick = sendProductClick,
			sendProductImpression = sendProductImpression,
			sendSearchByProductImpression = sendSearchByProductImpression,
			sendSearchByProductClick = sendSearchByProductClick,
			sendCategoryFilterClick = sendCategoryFilterClick,
			sendCategoryChange = sendCategoryChange,
			sendOrderClick = sendOrderClick,
			sendOrderChange = sendOrderChange,
			sendSearchInResult = sendSearchInResult,
			sendActionSearchInResult = sendActionSearchInResult,
		)
	}
	// The snack bar state is collected separately from viewState. This lets the snack bar react to
	// its own event stream, outside the result content.
	val snackBarViewState by viewModel.snackBarViewState.collectAsStateWithLifecycle()
	IngredientSearchResultSnackBar(snackBarViewState)
}

/**
 * Turns the view model's snack bar type into an icon and a localized message, and shows the snack
 * bar once per distinct snack bar event id.
 */
@Composable
private fun IngredientSearchResultSnackBar(snackBarViewState: SnackBarViewState) {
	val coroutineScope = rememberCoroutineScope()
	val state = rememberSnackBarState()
	// Holds the last shown icon and message. The SnackBar keeps its text even if a later state
	// maps to a blank message.
	val snackBarMessage = remember { mutableStateOf<Pair<SnackBarType, String>>(SnackBarType.None to "") }
	// The SnackBar is always composed. Whether it is visible is driven by state, not by whether
	// this call happens.
	SnackBar(snackBarMessage.value.second, state, icon = snackBarMessage.value.first)
	// Resolved on every recomposition. A type with no matching branch yields SnackBarType.None
	// with an empty message, and the effect below ignores it.
	val (icon, message) = when (snackBarViewState.type) {
		SnackBarViewState.Type.ALREADY_ADDED ->
			SnackBarType.Icon(SnackBarStyles.Notice) to stringResource(R.string.compare_ingredient_already_added)
		SnackBarViewState.Type.MAX_COUNT_REACHED ->
			SnackBarType.Icon(SnackBarStyles.Notice) to stringResource(R.string.compare_ingredient_max_count_reached)
		SnackBarViewState.Type.AT_LEAST_TWO ->
			SnackBarType.Icon(SnackBarStyles.Notice) to stringResource(R.string.compare_ingredient_at_least_two)
		else -> SnackBarType.None to ""
	}
	// Keyed on the event id, not the type. Two ALREADY_ADDED events with ids 1 and 2 each show the
	// snack bar, while a recomposition with the same id does not show it again.
	LaunchedEffect(snackBarViewState.id) {
		// A blank message means the type has no text to show, so the current snack bar content is
		// left as it was.
		if (message.isNotBlank()) {
			snackBarMessage.value = icon to message
			// The message is stored before show is called, so the snack bar that appears carries
			// the new text and icon.
			state.show(coroutineScope)
		}
	}
}

/**
 * Stateless with respect to the view model. It collects the view state flow, draws the result
 * list, and layers the overlays above it in a Box. It also enforces the compare rules before any
 * view model event or analytics callback is sent.
 */
@Composable
private fun IngredientSearchResult(
	viewStateFlow: StateFlow<ViewState>,
	modifier: Modifier = Modifier,
	onRetry: () -> Unit = {},
	onReSearchClick: () -> Unit = {},
	onCategoryChange: (IngredientCategory?) -> Unit = {},
	onSortChange: (SortOrder) -> Unit = {},
	onSearch: (String) -> Unit = {},
	onRefreshEnd: () -> Unit = {},
	onProductClick: (Int, Int?) -> Unit = { _, _ -> },
	onAddCompareClick: (CompareProduct) -> Unit = {},
	onAlreadyAddedCompareProduct: () -> Unit = {},
	onCompareProductMaxCountReached: () -> Unit = {},
	onCompareProductAtLeastTwo: () -> Unit = {},
	expandCompareProductView: () -> Unit = {},
	collapseCompareProductView: () -> Unit = {},
	removeCompareProduct: (CompareProduct) -> Unit = {},
	onCompareClick: (List<CompareProduct>) -> Unit = {},
	sendAddCompareClick: (CompareProduct, Int) -> Unit = { _, _ -> },
	sendSearchByAddCompareClick: (CompareProduct) -> Unit = {},
	sendRemoveCompareClick: (CompareProduct, Int) -> Unit = { _, _ -> },
	sendExpandCompareProductView: () -> Unit = {},
	sendCollapseCompareProductView: () -> Unit = {},
	sendCompareClick: (List<CompareProduct>) -> Unit = {},
	sendReSearchClick: () -> Unit = {},
	sendProductClick: (SearchProduct, Int, SearchResultBy, IngredientCategory?, SortOrder, String) -> Unit = { _, _, _, _, _, _ -> },
	sendProductImpression: (SearchProduct, Int, SearchResultBy, IngredientCategory?, SortOrder, String) -> Unit = { _, _, _, _, _, _ -> },
	sendSearchByProductImpression: (Int) -> Unit = {},
	sendSearchByProductClick: (Int) -> Unit = {},
	sendCategoryFilterClick: () -> Unit = {},
	sendCategoryChange: (IngredientCategory?) -> Unit = {},
	sendOrderClick: () -> Unit = {},
	sendOrderChange: (SortOrder) -> Unit = {},
	sendSearchInResult: (String) -> Unit = {},
	sendActionSearchInResult: (String) -> Unit = {},
) {
	// Collection follows the lifecycle, so state updates pause while the screen is not at least
	// started.
	val viewState by viewStateFlow.collectAsStateWithLifecycle()
	val coroutineScope = rememberCoroutineScope()
	// This list state is shared by the contents, the scroll-to-top button and the focus-clearing
	// effect. All three read or move the same scroll position.
	val lazyListState = rememberLazyListState()
	Box(modifier = modifier) {
		IngredientSearchResultContents(
			viewState,
			lazyListState,
			Modifier.fillMaxSize(),
			onReSearchClick,
			onCategoryChange,
			onSortChange,
			onSearch,
			onRefreshEnd,
			onProductClick,
			{ product: CompareProduct, index: Int? ->
				if (viewState.compareProducts.contains(product)) {
					// The duplicate check runs before the size check. Re-adding a chosen product
					// reports "already added" even when the tray is already full.
					onAlreadyAddedCompareProduct()
				} else if (viewState.compareProducts.size >= 2) {
					// Caps the tray at two. With products A and B chosen, adding C reports the max
					// count and C is not added.
					onCompareProductMaxCountReached()
				} else {
					// No index means the product was added from the search box instead of the list
					if (index == null) {
						// A null index marks the search-box path, so it has its own analytics
						// callback with no list position.
						sendSearchByAddCompareClick(product)
					} else {
						sendAddCompareClick(product, index)
					}
					// The view model is told to add the product only after its analytics call, and
					// only when both checks above passed.
					onAddCompareClick(product)
				}
			},
			sendReSearchClick,
			{ product: SearchProduct, index: Int ->
				sendProductClick(
					product,
					index,
					viewState.itemState,
					viewState.selectedCategory,
					viewState.selectedSort,
					viewState.keyword,
				)
			},
			{ product: SearchProduct, index: Int ->
				sendProductImpression(
					product,
					index,
					viewState.itemState,
					viewState.selectedCategory,
					viewState.selectedSort,
					viewState.keyword,
				)
			},
			sendSearchByProductImpression,
			sendSearchByProductClick,
			sendCategoryFilterClick,
			sendCategoryChange,
			sendOrderClick,
			sendOrderChange,
			sendSearchInResult,
			sendActionSearchInResult,
		)
		// Pinned to the bottom end of the Box, so the scroll-to-top button sits above the compare
		// tray and both float over the list.
		Column(
			modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.BottomEnd),
			verticalArrangement = Arrangement.Bottom,
			horizontalAlignment = Alignment.End,
		) {
			// True only once the list has scrolled away from its very top, so the button is hidden
			// at the start.
			if (lazyListState.canScrollBackward) {
				ScrollToTopButton(
					Modifier.padding(end = 16.dp, bottom = 10.dp),
					{
						coroutineScope.launch {
							// Runs inside a coroutine because animated scrolling suspends until
							// the animation ends.
							lazyListState.animateScrollToItem(0)
						}
					},
				)
			}
			// One value sets the start, end and bottom insets, so all three stay equal when it
			// changes.
			val horizontalPadding = 16
			CompareProductView(
				viewState.isCompareProductViewExpanded,
				viewState.compareProducts,
				Modifier.padding(
					start = horizontalPadding.dp,
					end = horizontalPadding.dp,
					bottom = horizontalPadding.dp,
				),
				expandCompareProductView,
				collapseCompareProductView,
				removeCompareProduct,
				{ products: List<CompareProduct> ->
					if (products.size > 1) {
						// Analytics is sent before navigation, and only when at least two products
						// are selected.
						sendCompareClick(products)
						onCompareClick(products)
					} else {
						// With zero or one product the compare action does not navigate. It only
						// asks for the "at least two" snack bar.
						onCompareProductAtLeastTwo()
					}
				},
				sendRemoveCompareClick,
				sendExpandCompareProductView,
				sendCollapseCompareProductView,
			)
		}
		val focusManager = LocalFocusManager.current
		// derivedStateOf lets these values change only when the scroll index or offset actually
		// differs. They serve as effect keys below.
		val firstVisibleItemIndex by remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }
		val firstVisibleItemScrollOffset by remember { derivedStateOf { lazyListState.firstVisibleItemScrollOffset } }
		// Hides the keyboard whenever the list scrolls
		LaunchedEffect(firstVisibleItemIndex, firstVisibleItemScrollOffset) {
			// The effect restarts on every change in index or pixel offset, so any scroll movement
			// dismisses the keyboard. It also runs once when the screen first appears.
			focusManager.clearFocus()
		}
		// Placed after the list and the overlays, so the error screen covers all of them while
		// isError is set.
		if (viewState.isError) {
			IngredientSearchResultError(
				// The no-op click keeps touches from reaching the list underneath
				Modifier.fillMaxSize().background(ScreenBackground).clickable {},
				onRetry,
			)
		}
		// Composed last, so the spinner draws above even the error screen. It appears at once with
		// no enter animation and only fades when loading ends.
		AnimatedVisibility(
			visible = viewState.isLoading,
			modifier = Modifier.fillMaxSize(),
			enter = EnterTransition.None,
			exit = fadeOut(),
		) {
			Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
				CircularProgressIndicator()
			}
		}
	}
}
