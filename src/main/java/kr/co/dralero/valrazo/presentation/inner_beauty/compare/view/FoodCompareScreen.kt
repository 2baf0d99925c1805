/*
 * Draws the food comparison from FoodCompareViewModel's state flows. A header row shows each
 * food's brand, its name, and either a buy button or a "not sold" label. Below it, tab 0 shows one
 * row per functional material with each food's amount; any other tab shows the key-information
 * rows and a button back to tab 0. Each row lays out one equal-width cell per food, by index, so a
 * material's amounts must follow the products' order. A failed load replaces everything with a
 * message and a retry. Taps are passed up through the callbacks.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.compare.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.model.Brand
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.model.IngredientLine
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.model.Product
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.viewmodel.FoodCompareViewModel

/**
 * The compared foods side by side, a column each: brand, name and a buy button on top, then the
 * selected tab's lines (0: the functional materials with each food's daily amount, 1: the key
 * information). A failed load offers a retry.
 */
@Composable
fun FoodCompareScreen(
    onTabSelected: (Int) -> Unit,
    onProductClick: (Product) -> Unit,
    onPurchaseClick: (Product) -> Unit,
    onIngredientClick: (IngredientLine) -> Unit,
    onBrandClick: (Brand) -> Unit,
    onIngredientBottomMarginImpression: () -> Unit,
    viewModel: FoodCompareViewModel = viewModel(),
) {
    // Each flow is collected as Compose state, so any new value recomposes the screen.
    val products by viewModel.products.collectAsState()
    val lines by viewModel.ingredientLines.collectAsState()
    val tab by viewModel.selectedTab.collectAsState()
    val failed by viewModel.loadFailed.collectAsState()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (failed) {
            Text(stringResource(R.string.foodcompare_load_failed))
            Button(onClick = { viewModel.fetchCompareProducts() }) { Text(stringResource(R.string.foodcompare_retry)) }
            // Ends the column early, so no header or rows are drawn until a retry clears
            // loadFailed.
            return@Column
        }
        // The id list only sets the number of cells. Each cell looks its product up by index.
        CompareRow(stringResource(R.string.foodcompare_product), products.map { it.id }) { index ->
            val product = products[index]
            Column {
                Text(product.brand.name, Modifier.clickableItem { onBrandClick(product.brand) })
                Text(product.name, style = MaterialTheme.typography.subtitle1, modifier = Modifier.clickableItem { onProductClick(product) })
                // The buy button appears only when the product has goods, and the callback
                // receives the whole product.
                if (product.goods != null) {
                    Button(onClick = { onPurchaseClick(product) }) { Text(stringResource(R.string.foodcompare_buy)) }
                } else {
                    Text(stringResource(R.string.foodcompare_not_sold))
                }
            }
        }
        Divider()
        // Every tab value other than 0 shows the key information.
        if (tab == 0) {
            // The "no materials" message needs products to be loaded, so an empty initial state
            // shows nothing here.
            if (lines.isEmpty() && products.isNotEmpty()) Text(stringResource(R.string.foodcompare_no_materials))
            // Cells come from amounts, so a line with fewer amounts than there are products has
            // fewer cells. The line is stored as selectedIngredient before the callback runs, so
            // anything opened by the callback can read it from the view model.
            lines.forEach { line ->
                CompareRow(line.name, line.amounts, Modifier.clickableWithPadding { viewModel.selectedIngredient = line; onIngredientClick(line) }) {
                    Text(line.amounts[it] ?: "-")
                }
            }
            Spacer(Modifier.height(24.dp))
            // Keyed on lines, so it fires once for each new non-empty list, not on every
            // recomposition. Because it sits in the tab 0 branch, leaving and returning to tab 0
            // fires it again.
            LaunchedEffect(lines) { if (lines.isNotEmpty()) onIngredientBottomMarginImpression() }
        } else {
            CompareRow(stringResource(R.string.foodcompare_category), products) { Text(products[it].categoryName) }
            CompareRow(stringResource(R.string.foodcompare_capacity), products) { Text(products[it].capacity) }
            CompareRow(stringResource(R.string.foodcompare_price), products) {
                // Shows the sale price and discount rate, or "-" for a food that is not sold.
                Text(products[it].goods?.let { g -> stringResource(R.string.foodcompare_price_value, g.salePrice, g.discountRate) } ?: "-")
            }
            CompareRow(stringResource(R.string.foodcompare_rating), products) {
                Text(stringResource(R.string.foodcompare_rating_value, products[it].rating, products[it].reviewCount))
            }
            Button(onClick = { onTabSelected(0) }) { Text(stringResource(R.string.foodcompare_tab_materials)) }
        }
    }
}

/** A line of the comparison: its [title], then one cell a compared food. */
@Composable
private fun CompareRow(title: String, cells: List<*>, modifier: Modifier = Modifier, cell: @Composable (Int) -> Unit) {
    // The caller's modifier comes before the padding, so a click modifier covers the padded area
    // as well.
    Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.caption)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // weight(1f) gives every cell an equal share of the row. For example, three foods each
            // get a third of the width, less the 8dp gaps.
            cells.indices.forEach { index -> Column(Modifier.weight(1f)) { cell(index) } }
        }
    }
}
