/*
 * Renders the ingredient search result screen as a single lazy list. The list holds a header
 * chosen by the kind of search, then category filters or a divider as a sticky header, a
 * search-in-result field, a count and sort row, and the paged product rows. The Paging load state
 * of viewState.products decides several things: whether scrolling is locked, whether loading
 * placeholders or the empty item show, and whether an error dialog opens. The only local state is
 * the search-in-result text, which resets to viewState.keyword each time a new products flow
 * arrives. Every user action leaves through the callbacks.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel
import kr.co.dralero.valrazo.presentation.util.findActivity
import kr.co.valrazo.designsystem.component.dialog.DesignSystemDialog
import kr.co.valrazo.designsystem.component.divider.Divider
import divider.DividerOrientation
import divider.DividerThickness
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.CompareProduct as AnchorModel
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultProduct as ItemSource
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultBy as ItemState
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultCategory as IngredientCategory
import kr.co.dralero.valrazo.domain.search.model.SearchResultProductOrderEntity as IngredientSort
import resources.StringResources
import java.net.UnknownHostException

/**
 * The caller owns all state except the typed search text. onProductClick, onAddCompareClick and
 * the two search-by product callbacks default to doing nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun IngredientSearchResultContents(
    viewState: IngredientSearchViewModel.ViewState,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    onReSearchClick: () -> Unit,
    onCategoryChange: (IngredientCategory?) -> Unit,
    onSortChange: (IngredientSort) -> Unit,
    onSearch: (String) -> Unit,
    onRefreshEnd: () -> Unit,
    onProductClick: (Int, Int?) -> Unit = { _, _ -> },
    onAddCompareClick: (AnchorModel, Int?) -> Unit = { _, _ -> },
    sendReSearchClick: () -> Unit,
    sendProductClick: (ItemSource, Int) -> Unit,
    sendProductImpression: (ItemSource, Int) -> Unit,
    sendSearchByProductImpression: (Int) -> Unit = {},
    sendSearchByProductClick: (Int) -> Unit = {},
    sendCategoryFilterClick: () -> Unit,
    sendCategoryChange: (IngredientCategory?) -> Unit,
    sendOrderClick: () -> Unit,
    sendOrderChange: (IngredientSort) -> Unit,
    sendSearchInResult: (String) -> Unit,
    sendActionSearchInResult: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // A new viewState.products flow yields a new paging items object, so the load-state flags
    // below then describe the new search.
    val pagingProducts =
        viewState.products.collectAsLazyPagingItems()

    val productLoadState = pagingProducts.loadState

    val isRefreshError = productLoadState.refresh is LoadState.Error
    // Counting Error as an end means onRefreshEnd also runs after a failed refresh, not only after
    // a successful one.
    val isRefreshEnd =
        productLoadState.refresh is LoadState.NotLoading || productLoadState.refresh is LoadState.Error
    val isRefreshing = productLoadState.refresh is LoadState.Loading

    val isAppendError = productLoadState.append is LoadState.Error
    val isAppending = productLoadState.append is LoadState.Loading
    val isAppendEnd = productLoadState.append.endOfPaginationReached
    // This needs both end of pagination and zero items, so the empty item is not shown while the
    // first page is still loading.
    val isEmptyList = isAppendEnd && pagingProducts.itemCount == 0

    // The text lives only here until onSearch is called, so typing does not reach the view model
    // keystroke by keystroke.
    var searchText by remember { mutableStateOf(TextFieldValue("")) }

    // This is keyed on the flow instance, so it reruns only when the view model supplies a new
    // flow. The selection and composition ranges both sit at the keyword length, which places the
    // cursor at the end; for the keyword "retinol" both ranges are 7.
    LaunchedEffect(viewState.products) {
        searchText = TextFieldValue(
            viewState.keyword,
            TextRange(viewState.keyword.length),
            TextRange(viewState.keyword.length)
        )
        // After a new search the list returns to the top, and clearing focus dismisses the
        // keyboard.
        lazyListState.scrollToItem(0, 0)
        focusManager.clearFocus()
    }

    // This is keyed on the boolean, so it runs on the first composition and again each time the
    // flag changes. The check then limits the call to when the flag is true.
    LaunchedEffect(isRefreshEnd) {
        if (isRefreshEnd) {
            onRefreshEnd()
        }
    }

    val context = LocalContext.current

    // A refresh error takes precedence over an append error. The effect reruns only when one of
    // the two flags flips, so a lasting error opens the dialog once.
    LaunchedEffect(isRefreshError, isAppendError) {
        var error: Throwable? = null
        if (isRefreshError) {
            error = (productLoadState.refresh as LoadState.Error).error
        } else if (isAppendError) {
            error = (productLoadState.append as LoadState.Error).error
        }

        // Network unavailability is not reported with a dialog
        if (error != null && error !is UnknownHostException) {
            // The dialog is shown on the activity found from the composable's context. Its final
            // argument is an empty lambda, so confirming does nothing beyond what the dialog
            // itself does.
            DesignSystemDialog(true).show(
                context.findActivity(),
                context.getString(StringResources.empty_state_api_error),
                context.getString(StringResources.empty_state_retry_later),
                context.getString(StringResources.check),
                {},
            )
        }
    }

    // Scrolling is blocked while refreshing or after a refresh error, when the list shows only
    // loading placeholders in place of products.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(bottom = 48.dp),
        userScrollEnabled = !isRefreshing && !isRefreshError
    ) {
        // Each search kind adds its header item only when it has something to show, such as
        // non-blank text or a condition set that is not empty.
        when (val state = viewState.itemState) {
            is ItemState.ProductIngredientBy -> {
                if (!state.isConditionEmpty) {
                    item {
                        IngredientSearchResultIngredients(
                            state.includedIngredients,
                            state.excludedIngredients,
                            state.includedThemes,
                            state.excludedThemes,
                        )
                    }
                }
            }

            is ItemState.IngredientThemeBy -> {
                if (state.themeName.isNotBlank()) {
                    item {
                        IngredientSearchResultThemeName(state.themeName)
                    }
                }
            }

            is ItemState.SingleIngredientBy -> {
                if (state.ingredientName.isNotBlank()) {
                    item {
                        IngredientSearchResultIngredientName(state.ingredientName)
                    }
                }
            }

            is ItemState.SimilarItemBy -> {
                if (state.productName.isNotBlank()) {
                    item {
                        val item = viewState.itemState
                        IngredientSearchResultProductIngredient(
                            item,
                            onProductClick = onProductClick,
                            sendProductImpression = sendSearchByProductImpression,
                            sendProductClick = sendSearchByProductClick,
                            onAddCompareClick = { onAddCompareClick(it, null) }
                        )
                    }
                }
            }

            is ItemState.ManualConditionBy -> {
                if (state.query.isNotBlank()) {
                    item {
                        val item = viewState.itemState
                        IngredientSearchResultSimpleSearch(
                            item,
                            sendReSearchClick,
                            onReSearchClick,
                        )
                    }
                }
            }
        }

        // With no filters, a divider becomes the sticky header, but only once the list has
        // scrolled off its top. canScrollBackward is read during composition, so scrolling
        // recomposes the list.
        if (viewState.filters.isNotEmpty()) {
            stickyHeader {
                IngredientSearchResultFilters(
                    lazyListState = lazyListState,
                    searchBy = viewState.itemState,
                    searchText = viewState.keyword,
                    categories = viewState.filters,
                    selectedCategory = viewState.selectedCategory,
                    onCategoryChange = onCategoryChange,
                    sendCategoryFilterClick = sendCategoryFilterClick,
                    sendCategoryChange = sendCategoryChange
                )
            }
        } else if (lazyListState.canScrollBackward) {
            stickyHeader { Divider() }
        }

        item {
            IngredientSearchResultSearchInResult(
                searchText,
                { value ->
                    searchText = value
                },
                onSearch,
                sendSearchInResult,
                sendActionSearchInResult,
            )
        }

        item {
            IngredientSearchResultCountNSort(
                viewState.productCount,
                viewState.sortOptions,
                viewState.selectedSort,
                onSortChange,
                sendOrderClick,
                sendOrderChange
            )
        }

        // Eight placeholder rows stand in for products during a refresh and stay while the refresh
        // is in error.
        if (isRefreshing || isRefreshError) {
            items(8) {
                IngredientSearchResultProductLoading()
            }
        }

        if (isEmptyList) {
            item {
                IngredientEmptyItem()
            }
        }

        items(count = pagingProducts.itemCount) { index ->
            val product = pagingProducts[index]!!
            // This is true only for the final row once pagination has ended. For example, with 20
            // items loaded and no more pages, only index 19 gets true.
            val isNextLoaderVisible = isAppendEnd && index == pagingProducts.itemCount - 1

            Column(modifier = Modifier.fillMaxWidth()) {
                productItem(
                    isNextLoaderVisible,
                    product,
                    {
                        // The click event is sent with the product and its index first. Then
                        // onProductClick gets the product id and a null second argument.
                        sendProductClick(product, index)
                        onProductClick(product.productId, null)
                    },
                    { sendProductImpression(product, index) },
                    {
                        // Compare requests from the list carry the row index, unlike the search-by
                        // product above.
                        onAddCompareClick(it, index)
                    }
                )

                // Dividers go between rows but never after the last one. With 3 items, dividers
                // sit under indexes 0 and 1.
                val isDividerVisible = index < pagingProducts.itemCount - 1
                if (isDividerVisible) {
                    Divider(
                        DividerThickness.THIN,
                        DividerOrientation.HORIZONTAL,
                        modifier = Modifier.padding(horizontal = 20.dp)
                    )
                }

            }
        }
        // While the next page loads, a single placeholder row sits at the end of the list.
        if (isAppending) {
            item {
                IngredientSearchResultProductLoading()
            }
        }
    }
}
