/*
 * Compose building blocks for the ingredient search result: a product row, its compare button, a
 * loading placeholder, the empty and error states, and the panel of products put aside to compare.
 * They hold no state of their own. Every tap, impression, expand, collapse and removal goes back
 * through the callbacks they are given, so the caller owns the compare list and whether it is
 * expanded. The compare button turns a row into a CompareProduct, and CompareProductView draws
 * that list and passes it back whole when compare is tapped.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import imageconfig.ImageSize
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.CompareProduct
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultProduct

/**
 * A product row of the ingredient search result: its picture, brand, name, rating and price, with
 * the button that puts it aside to compare. [isNextLoaderVisible] marks the last row of an ended list.
 */
@Composable
fun productItem(
    isNextLoaderVisible: Boolean,
    product: SearchResultProduct,
    onClick: () -> Unit,
    onImpression: () -> Unit,
    onAddCompareClick: (CompareProduct) -> Unit,
) {
    // Clickable and impression come before padding, so the whole padded row reacts to taps. The
    // extra 24dp bottom padding appears only when isNextLoaderVisible is true.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).impression(product) { onImpression() }
            .padding(horizontal = 20.dp, vertical = 16.dp).padding(bottom = if (isNextLoaderVisible) 24.dp else 0.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        CoilImage(product.imageUrl, null, ImageSize.S, modifier = Modifier.size(72.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(product.brandName.orEmpty(), fontSize = 12.sp, color = Color.Gray)
            Text(product.name, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // Missing values show as zero: a null rating and null review count give "★ 0.0 (0)".
            Text("★ ${product.rating ?: 0f} (${product.reviewCount ?: 0})", fontSize = 12.sp)
            // The price is shown as the bare number and is left out when null.
            product.salePrice?.let { Text("$it", fontSize = 13.sp) }
            // A missing brand is passed as an empty string, so the CompareProduct always carries a
            // non-null brand name.
            AddCompareButton(product.productId, product.name, product.brandName.orEmpty(), product.imageUrl, Modifier.padding(top = 8.dp), onAddCompareClick)
        }
    }
}

/** Puts a product aside to compare the ingredients of. */
@Composable
fun AddCompareButton(
    productId: Int,
    productName: String,
    brandName: String,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    onAddCompareClick: (CompareProduct) -> Unit = {},
) {
    Text(
        stringResource(R.string.add_compare_item),
        modifier = modifier.background(Color(0xFFF1F1F1)).clickable {
            // Builds the compared product from the row's own values at tap time.
            onAddCompareClick(CompareProduct(productId, productName, brandName, imageUrl))
        }.padding(horizontal = 8.dp, vertical = 4.dp),
        fontSize = 12.sp,
    )
}

/** A grey row standing in for a product while the list loads. */
@Composable
fun IngredientSearchResultProductLoading() {
    // The same padding, spacing and 72dp picture size as productItem, so rows keep their place
    // when real products replace the placeholders.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(modifier = Modifier.size(72.dp).background(Color(0xFFEEEEEE)))
        Box(modifier = Modifier.weight(1f).height(40.dp).background(Color(0xFFEEEEEE)))
    }
}

/** What the list shows when no product matches. */
@Composable
fun IngredientEmptyItem() {
    // The 80dp vertical padding centres the message within a band, not within the whole screen.
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 80.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.ingredient_search_result_empty), color = Color.Gray)
    }
}

/** A failed load, with the button that tries again. */
@Composable
fun IngredientSearchResultError(modifier: Modifier = Modifier, onRetry: () -> Unit = {}) {
    // Centring only shows when the caller's modifier gives the column more room than its content.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.empty_state_api_error))
        Text(
            stringResource(R.string.ingredient_search_retry),
            modifier = Modifier.padding(top = 12.dp).clickable(onClick = onRetry).padding(8.dp),
        )
    }
}

/**
 * The products put aside to compare: folded, a bar with their count; unfolded, each with its
 * remove button and the compare button.
 */
@Composable
fun CompareProductView(
    isExpanded: Boolean,
    products: List<CompareProduct>,
    modifier: Modifier = Modifier,
    onExpand: () -> Unit = {},
    onCollapse: () -> Unit = {},
    onRemove: (CompareProduct) -> Unit = {},
    onCompareClick: (List<CompareProduct>) -> Unit = {},
    sendRemoveCompareClick: (CompareProduct, Int) -> Unit = { _, _ -> },
    sendExpand: () -> Unit = {},
    sendCollapse: () -> Unit = {},
) {
    // With nothing put aside, the panel is not drawn at all.
    if (products.isEmpty()) return
    Column(modifier = modifier.fillMaxWidth().background(Color.White).padding(12.dp)) {
        Text(
            stringResource(R.string.ingredient_compare_count, products.size),
            modifier = Modifier.fillMaxWidth().clickable {
                // Tapping the count bar toggles the panel. The send callback runs before the state
                // callback in both directions.
                if (isExpanded) { sendCollapse(); onCollapse() } else { sendExpand(); onExpand() }
            },
        )
        if (isExpanded) {
            products.forEachIndexed { index, product ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("${product.brandName} ${product.name}", modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // sendRemoveCompareClick gets the product's position in the list as drawn,
                    // before onRemove runs.
                    Text("✕", modifier = Modifier.clickable { sendRemoveCompareClick(product, index); onRemove(product) }.padding(8.dp))
                }
            }
            // Shown only when expanded, and passes the full list as given.
            Text(
                stringResource(R.string.ingredient_compare),
                modifier = Modifier.fillMaxWidth().background(Color(0xFF222222)).clickable { onCompareClick(products) }.padding(12.dp),
                color = Color.White,
            )
        }
    }
}
