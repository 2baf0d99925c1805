/*
 * Draws the ranking home as a top bar over either an error panel with a retry or the ranking
 * contents, whose state comes from RankingHomeViewModel. Loading is started from the ranking id.
 * Each toggle, category or attribute change goes first to the caller's callback and then to the
 * view model. The smaller composables below draw the pieces: the shortcut row, the mode chips, a
 * spinner, the attribute radio row and the category menu's chips, headers and leaves. Category
 * indentation is derived from depth in the same way throughout.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kr.co.dralero.valrazo.presentation.ranking.ranking_home.viewmodel.RankingHomeViewModel
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import ranking.RankingCategory
import ranking.RankingShortcut
import rankingproduct.RankingProduct
import rankingtoggle.RankingToggle

/** The ranking home: its top bar over the shortcuts, modes, categories and ranked products. */
@Composable
internal fun RankingScreen(
    modifier: Modifier,
    rankingId: Int,
    rankingDetailId: Int,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCartClick: () -> Unit,
    onShortcutClick: (RankingShortcut) -> Unit,
    onShortcutIgnore: (RankingShortcut) -> Unit,
    onToggleClick: (RankingToggle) -> Unit,
    onFilterChange: (RankingCategory, RankingCategory.Attribute?) -> Unit,
    onRulesAndDescriptionClick: () -> Unit,
    onProductClick: (RankingToggle, RankingCategory, RankingCategory.Attribute?, RankingProduct) -> Unit,
    onProductImpression: (RankingToggle, RankingCategory, RankingCategory.Attribute?, RankingProduct) -> Unit,
    viewModel: RankingHomeViewModel = viewModel(),
) {
    // Keyed on rankingId, so recompositions do not load again; only a new rankingId starts another
    // load.
    LaunchedEffect(rankingId) { viewModel.load(rankingId) }
    // Delegated through collectAsState, so each new view state recomposes this screen.
    val viewState by viewModel.viewState.collectAsState()
    Column(modifier = modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            // The title's weight(1f) takes the spare width, pushing the search and cart buttons to
            // the end of the bar.
            Text("Ranking", modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            IconButton(onClick = onSearchClick) { Icon(Icons.Filled.Search, contentDescription = "Search") }
            IconButton(onClick = onCartClick) { Icon(Icons.Filled.ShoppingCart, contentDescription = "Cart") }
        }
        // On error, the top bar stays but the contents are replaced by a centred message with a
        // retry.
        if (viewState.isError) {
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text("The ranking could not be loaded.")
                // Retry calls reload directly, because the LaunchedEffect above does not run again
                // while rankingId is unchanged.
                TextButton(onClick = { viewModel.reload(rankingId) }) { Text("Retry") }
            }
            // Leaves the Column early, so RankingContents is not composed in the error state.
            return@Column
        }
        // Toggle, category and attribute changes report to the caller before updating the view
        // model. A category change reports a null attribute. Product clicks and impressions reach
        // the caller only when a category is set and are dropped when it is null.
        RankingContents(
            viewState = viewState,
            lazyListState = rememberLazyListState(),
            onShortcutClick = onShortcutClick,
            onShortcutImpression = onShortcutIgnore,
            onToggleChange = { toggle ->
                onToggleClick(toggle)
                viewModel.onToggleChange(toggle)
            },
            onCategoryChange = { category ->
                onFilterChange(category, null)
                viewModel.onCategoryChange(category)
            },
            onAttributeChange = { category, attribute ->
                onFilterChange(category, attribute)
                viewModel.onAttributeChange(category, attribute)
            },
            onBannerClick = onRulesAndDescriptionClick,
            onProductClick = { toggle, category, attribute, product ->
                category?.let { onProductClick(toggle, it, attribute, product) }
            },
            onProductImpression = { toggle, category, attribute, product ->
                category?.let { onProductImpression(toggle, it, attribute, product) }
            },
        )
    }
}

/** The row of ranking shortcuts; each opens its ranking's detail. */
@Composable
internal fun Shortcut(
    items: List<RankingShortcut>,
    itemClick: (RankingShortcut) -> Unit,
    itemImpression: (RankingShortcut) -> Unit,
) {
    // The 20dp horizontal inset matches the padding of the toggles and attribute rows below.
    LazyRow(contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Chips are created with selected = false, so no shortcut is ever marked, and a null name
        // shows as blank text.
        items(items) { shortcut ->
            FilterChip(
                selected = false,
                onClick = { itemClick(shortcut) },
                label = { Text(shortcut.name.orEmpty()) },
                modifier = Modifier.impression(shortcut.rankingId) { itemImpression(shortcut) },
            )
        }
    }
}

/** The ranking modes, the selected one marked. */
@Composable
internal fun Toggles(items: List<RankingToggle>, selectedToggle: RankingToggle, itemClick: (RankingToggle) -> Unit) {
    // A plain Row rather than a lazy one, so every toggle is composed at once.
    Row(modifier = Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A chip is marked when its toggle equals selectedToggle, so exactly the equal toggles
        // show as selected.
        items.forEach { toggle ->
            FilterChip(selected = toggle == selectedToggle, onClick = { itemClick(toggle) }, label = { Text(toggle.title) })
        }
    }
}

/**
 * A full-width box holding a centred spinner with 40dp padding on every side.
 */
@Composable
internal fun RankingLoading() {
    Box(modifier = Modifier.fillMaxWidth().padding(40.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** One radio button an attribute of the selected category. */
@Composable
internal fun AttributeRadioButtons(
    attributes: RankingCategory,
    selectedAttribute: RankingCategory.Attribute?,
    onAttributeClick: (RankingCategory, RankingCategory.Attribute) -> Unit,
) {
    // When selectedAttribute is null, no radio button is marked.
    Row(modifier = Modifier.padding(horizontal = 20.dp)) {
        // Each attribute gets its own selectable row, and a tap passes the owning category along
        // with that attribute.
        attributes.attributes.forEach { attribute ->
            Row(
                modifier = Modifier.selectable(selected = attribute == selectedAttribute) { onAttributeClick(attributes, attribute) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the enclosing selectable row handles the tap, making the
                // label part of the touch target.
                RadioButton(selected = attribute == selectedAttribute, onClick = null)
                Text(attribute.name)
            }
        }
    }
}

/** A selectable leaf category of the sheet, indented by its depth. */
@Composable
internal fun CategoryChip(depth: Int, category: RankingCategory, onClick: (RankingCategory) -> Unit, isSelected: Boolean) {
    // Start padding grows 12dp per level from 20dp: depth 0 gives 20dp and depth 2 gives 44dp.
    FilterChip(
        selected = isSelected,
        onClick = { onClick(category) },
        label = { Text(category.name) },
        modifier = Modifier.padding(start = (20 + depth * 12).dp, end = 4.dp),
    )
}

/** A menu's header: a tap opens it, or closes it when it is open. */
@Composable
internal fun CategoryHeader(
    category: RankingCategory,
    expandedCategory: RankingCategory?,
    depth: Int,
    onHeaderClick: (RankingCategory, Boolean) -> Unit,
) {
    // Matches by code prefix, so a header with code "10" counts as open when the expanded category
    // is "10" or "1002". It is closed when nothing is expanded.
    val expanded = expandedCategory?.code?.startsWith(category.code) ?: false
    // The suffix shows "  -" when open and "  +" when closed. A tap passes the opposite of the
    // current state as the requested one.
    Text(
        text = category.name + if (expanded) "  -" else "  +",
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth().clickable { onHeaderClick(category, !expanded) }
            .padding(start = (20 + depth * 12).dp, top = 12.dp, bottom = 12.dp),
    )
}

/** A menu that has a ranking of its own: a tap selects it. */
@Composable
internal fun CategoryLeaf(
    category: RankingCategory,
    expandedCategory: RankingCategory?,
    selectedCategory: RankingCategory,
    depth: Int,
    onLeafClick: (RankingCategory) -> Unit,
) {
    // Bold when this leaf's id equals the selected category's id. It is highlighted when its id
    // equals the expanded category's id. Because clickable and background come before padding, the
    // tap area and the highlight both cover the padded space.
    Text(
        text = category.name,
        fontWeight = if (category.id == selectedCategory.id) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier.fillMaxWidth().clickable { onLeafClick(category) }
            .background(if (category.id == expandedCategory?.id) theme.rankingBackgroundColor else androidx.compose.ui.graphics.Color.Transparent)
            .padding(start = (20 + depth * 12).dp, top = 12.dp, bottom = 12.dp),
    )
}
