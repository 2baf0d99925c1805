/*
 * Draws the category explore list from CategoryExploreViewModel's state. A top bar holds back, the
 * category name and search. Below it come the purchasable switch and the sort controls, once both
 * a category and a sort are known, and then the products with a status row at the end. Paging is
 * driven from here: a snapshot of the list's layout sends LoadMore when the last visible item
 * nears the end, and the footer's Retry button sends Retry. Navigation stays with the caller
 * through the three callbacks.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.category.category_explore.view.component.SwitchAndSort
import kr.co.dralero.valrazo.presentation.category.category_explore.view.component.list.ProductListItem
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.CategoryExploreContract.CategoryExploreIntent
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.CategoryExploreViewModel
import productlist.Product

/** The category's name over the purchasable switch, the order and the products, paged as they scroll in. */
@Composable
internal fun CategoryExploreScreen(
    viewModel: CategoryExploreViewModel,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onProductClick: (Product) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    // Another order or switch shows its list from the top: a kept state would hold the old first product in view.
    val listState = remember(state.sort, state.purchasable) { LazyListState() }
    // Keyed by listState, so the collector restarts on the new list state after a change of sort
    // or switch.
    LaunchedEffect(listState) {
        // Pairs the last visible index with the item count, which includes the footer. With 20
        // products the total is 21, so LoadMore goes out once index 19 is visible. With no
        // products the footer alone gives a total of 1 and a last index of 0, so LoadMore is sent
        // at once. It is sent on every change of the pair near the end, including while loading,
        // so the view model decides whether a page is needed.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index to listState.layoutInfo.totalItemsCount }
            .collect { (last, total) -> if (last != null && last >= total - 2) viewModel.dispatchIntent(CategoryExploreIntent.LoadMore) }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            // Stays blank until the category is known.
            Text(state.category?.name.orEmpty(), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            IconButton(onClick = onSearchClick) { Icon(Icons.Filled.Search, contentDescription = "Search") }
        }
        val category = state.category
        val sort = state.sort
        // The controls need both a category and a sort. Until both arrive, only the bar and the
        // list show.
        if (category != null && sort != null) {
            SwitchAndSort(category, state.purchasable, state.sorts, sort, state.tooltip) {
                // The cast assumes SwitchAndSort only hands back CategoryExploreIntent values. Any
                // other intent would throw a ClassCastException.
                viewModel.dispatchIntent(it as CategoryExploreIntent)
            }
        }
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            // Keys items by id, so product ids must be unique across all loaded pages.
            items(state.products, key = { it.id }) { product ->
                ProductListItem(
                    thumbnailImageUrl = product.imageUrl.orEmpty(),
                    productName = product.name.orEmpty(),
                    reviewAverage = product.rating.toFloat(),
                    reviewCount = product.reviewCount,
                    modifier = Modifier.clickable { onProductClick(product) }.padding(horizontal = 20.dp, vertical = 8.dp),
                    brandName = product.brand.orEmpty(),
                    productPrice = product.price,
                    productCapacity = product.capacity,
                )
            }
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    // Loading outranks error, and error outranks empty. When none of them holds,
                    // the footer is an empty padded box at the list's end.
                    when {
                        state.isLoading -> CircularProgressIndicator()
                        state.isError -> Column(horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text("The products could not be loaded.")
                            TextButton(onClick = { viewModel.dispatchIntent(CategoryExploreIntent.Retry) }) { Text("Retry") }
                        }
                        state.isEmpty -> Text("No products in this category.")
                    }
                }
            }
        }
    }
}
