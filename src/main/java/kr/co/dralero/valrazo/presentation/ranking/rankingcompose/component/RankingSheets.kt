/*
 * Draws the ranking detail's bottom sheets as lazy lists built from one shared text row, which
 * marks a selected entry and forwards taps. The shortcut sheet turns ranking summaries into
 * shortcut items and reports each composed row. The category sheet reports a row's position. The
 * brand sheet puts a search field, a clear button, a spinner and an empty-result note above its
 * list. Each sheet only reads the values passed in and reports through callbacks.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.BrandState
import qq.ShortcutItem
import summary.RankingSummary

/** The ranking detail's sheet of the other rankings; each shown row is reported once. */
@Composable
fun ShortcutSheet(
    rankings: List<RankingSummary>,
    onClick: (ShortcutItem) -> Unit,
    onImpression: (ShortcutItem) -> Unit,
) {
    // A summary without a title becomes a row with an empty title; its type and id are carried
    // through to the tap and impression callbacks.
    val items = rankings.map { ShortcutItem(it.title.orEmpty(), it.type, it.id) }
    LazyColumn(Modifier.fillMaxWidth()) {
        // The impression effect is keyed on the item and runs when the row enters the composition;
        // the lazy list drops rows scrolled off screen, so a row scrolled away and back runs it
        // again.
        itemsIndexed(items) { _, item ->
            LaunchedEffect(item) { onImpression(item) }
            SheetRow(item.title, false) { onClick(item) }
        }
    }
}

/** The ranking detail's sheet of a page's categories; the selected one ([selectedId]) is marked. */
@Composable
fun CategorySheet(categories: List<CategoryNode>, selectedId: Int, onClick: (Int) -> Unit) {
    LazyColumn(Modifier.fillMaxWidth()) {
        // A tap reports the row's position in categories, not the category's id, while the mark
        // compares ids with selectedId.
        itemsIndexed(categories) { index, category ->
            SheetRow(category.name, category.id == selectedId) { onClick(index) }
        }
    }
}

/** The ranking detail's brand sheet: a search field over the brands; a row picks its brand. */
@Composable
fun BrandSheet(
    brands: List<BrandState.Item>,
    isSearchResult: Boolean,
    isLoading: Boolean = false,
    selectedBrandId: Int? = null,
    updateKeyword: (String) -> Unit = {},
    searchKeyword: String = "",
    searchSubmitted: (String) -> Unit = {},
    searchCancelClick: () -> Unit = {},
    itemClicked: (BrandState.Item) -> Unit = {},
    selectedBrand: (Int) -> Unit = {},
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = searchKeyword,
            onValueChange = updateKeyword,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { searchSubmitted(searchKeyword) }),
            modifier = Modifier.fillMaxWidth(),
        )
        if (searchKeyword.isNotEmpty()) {
            TextButton(onClick = searchCancelClick) { Text("✕") }
        }
        // The spinner takes precedence: the no-brand note appears only for a finished search that
        // found nothing. The list below is drawn in every case, including while loading.
        if (isLoading) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        } else if (isSearchResult && brands.isEmpty()) {
            Text(stringResource(R.string.ranking_sheet_no_brand), Modifier.padding(vertical = 16.dp))
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            itemsIndexed(brands) { _, brand ->
                SheetRow(brand.name, brand.brandId == selectedBrandId) {
                    // Each tap reports the brand's id first and then the brand itself; both
                    // callbacks run on every tap.
                    selectedBrand(brand.brandId)
                    itemClicked(brand)
                }
            }
        }
    }
}

/**
 * A full-width row whose whole area is the tap target; a selected row is bold in a fixed highlight
 * color, any other uses the default color.
 */
@Composable
private fun SheetRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text,
        color = if (selected) Color(0xFF1E88E5) else Color.Unspecified,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
    )
}
