/*
 * Draws the brand product search: a row with the keyword field and the search, cart and close
 * buttons, above a body picked from the view model's UiState. Typing goes to onQueryChange, and a
 * search runs from either the keyboard's search key or the button. Every tap and product
 * impression goes back as a UiEvent through viewModel.send, so the screen starts no navigation
 * itself. The body shows the spinner, the error text, the empty text or the product list, in that
 * order of priority.
 */
package kr.co.dralero.valrazo.presentation.brand.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.brand.viewmodel.BrandSearchProductViewModel
import kr.co.dralero.valrazo.presentation.brand.viewmodel.BrandSearchProductViewModel.UiEvent
import kr.co.dralero.valrazo.presentation.category.category_explore.view.component.list.ProductListItem
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression

/** The keyword field of the brand's products, over the matching products or the empty state. */
@Composable
fun SearchProductScreen(brandName: String, viewModel: BrandSearchProductViewModel) {
    // Recomposes on each new UiState. The field shows the state's query, so a keystroke appears
    // only after onQueryChange has stored it.
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = state.query,
                onValueChange = viewModel::onQueryChange,
                modifier = Modifier.weight(1f),
                singleLine = true,
                placeholder = { Text("Search $brandName's products") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { viewModel.search(fromKeyboard = true) }),
            )
            IconButton(onClick = { viewModel.search(fromKeyboard = false) }) { Icon(Icons.Filled.Search, contentDescription = "Search") }
            IconButton(onClick = { viewModel.send(UiEvent.OpenCart) }) { Icon(Icons.Filled.ShoppingCart, contentDescription = "Cart") }
            IconButton(onClick = { viewModel.send(UiEvent.Close) }) { Icon(Icons.Filled.Close, contentDescription = "Close") }
        }
        when {
            // Loading is tested first, so a new search hides the old list or error while it runs,
            // even though the previous products stay in the state.
            state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            state.isError -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("The search failed.") }
            // isEmpty holds only after a finished search that did not fail and found nothing.
            // Before the first search the else branch draws an empty list instead of this text.
            state.isEmpty -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Trims the field's text the same way search() trims the keyword it sends.
                Text("No $brandName products match \"${state.query.trim()}\".")
            }
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keys items by product id, so the ids in one result must be unique, as lazy list
                // keys require. index is the position in this result and goes out with both the
                // click and the impression event.
                itemsIndexed(state.products, key = { _, product -> product.id }) { index, product ->
                    ProductListItem(
                        thumbnailImageUrl = product.imageUrl.orEmpty(),
                        productName = product.name.orEmpty(),
                        reviewAverage = product.rating.toFloat(),
                        reviewCount = product.reviewCount,
                        modifier = Modifier.clickable { viewModel.send(UiEvent.ProductClicked(index, product)) }
                            .impression(product.id) { viewModel.send(UiEvent.ProductImpression(index, product)) }
                            .padding(horizontal = 20.dp, vertical = 8.dp),
                        brandName = product.brand.orEmpty(),
                        productPrice = product.price,
                        productCapacity = product.capacity,
                    )
                }
            }
        }
    }
}
