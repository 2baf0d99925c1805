/*
 * Stateless Compose pieces of the ranking detail. There are attribute and tab selectors that
 * report the tapped index, two text buttons, the count line, a brand block that lists its products
 * using the plain product row, a grid cell for goods, and the search prompt. None of them hold
 * state: the selection comes in as an index, and every tap or impression goes back up through the
 * callbacks.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import imageconfig.ImageSize
import java.text.NumberFormat
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget.RankChange
import rankingproduct.RankingProduct

/*
 * The ranking detail's own views, as its screen and list types call them.
 */

/** One attribute of the attribute row: its label and option name. */
class RankingListAttributeItem(val text: String, val optionName: String)

/** A row of a category's attributes; the selected one is marked. */
@Composable
fun RankingListAttributes(items: List<RankingListAttributeItem>, selectedIndex: Int, onAttributeClick: (Int) -> Unit) {
    /**
     * The selected item is marked only by bold weight, so a selectedIndex outside the list leaves
     * every item normal.
     */
    LazyRow(modifier = Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(items) { index, item ->
            Text(
                text = item.text,
                fontWeight = if (index == selectedIndex) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.clickable { onAttributeClick(index) }.padding(8.dp),
            )
        }
    }
}

/** The brand ranking's order button. */
@Composable
fun RankingSortButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Text(text = stringResource(R.string.ranking_detail_sort), fontSize = 13.sp, modifier = modifier.clickable(onClick = onClick))
}

/** The brand ranking's brand search button. */
@Composable
fun RankingBrandSearchButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Text(text = stringResource(R.string.ranking_detail_brand_search), fontSize = 13.sp, modifier = modifier.clickable(onClick = onClick))
}

/** The tabs of a ranking's themes. */
@Composable
fun RankingTabs(modifier: Modifier = Modifier, selectedTabIndex: Int, getTabTitles: List<String>, onTabClick: (Int) -> Unit) {
    // The tab row places its indicator at selectedTabIndex, so the index should name one of the
    // titles.
    ScrollableTabRow(selectedTabIndex = selectedTabIndex, modifier = modifier, edgePadding = 20.dp) {
        getTabTitles.forEachIndexed { index, title ->
            Tab(selected = index == selectedTabIndex, onClick = { onTabClick(index) }, text = { Text(title) })
        }
    }
}

/** The line above a ranking's entries (their count). */
@Composable
fun LastUpdatedView(modifier: Modifier = Modifier, timeStatus: String) {
    // timeStatus fills the placeholder of the count string.
    Text(text = stringResource(R.string.ranking_detail_count, timeStatus), modifier = modifier, fontSize = 12.sp, color = Color.Gray)
}

/** A brand at its place in the brand ranking, with its best products; its name opens the brand. */
@Composable
fun brandRankingListView(
    modifier: Modifier = Modifier,
    iconUrl: String?,
    brandNameKr: String,
    brandNameEn: String,
    rankStatus: RankChange,
    rank: Int,
    products: List<RankingProduct>,
    onMoreClick: () -> Unit,
    onProductClick: (RankingProduct) -> Unit,
    onProductImpression: (RankingProduct) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The whole header row, not only the name, calls onMoreClick.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onMoreClick),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = rank.toString(), fontWeight = FontWeight.Bold)
            // A 20dp corner radius on a 40dp box clips the icon to a circle.
            CoilImage(model = iconUrl, contentDescription = null, imageSize = ImageSize.S,
                modifier = Modifier.size(40.dp).clip(RoundedCornerShape(20.dp)).background(Color(0xFFEEEEEE)))
            // The name column takes the width left over by the rank, the icon and the change
            // label.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = brandNameKr, fontWeight = FontWeight.Bold)
                Text(text = brandNameEn, fontSize = 12.sp, color = Color.Gray)
            }
            Text(text = rankChangeText(rankStatus), fontSize = 12.sp)
        }
        // Each product reuses the plain row with its brand line hidden, since the brand already
        // heads the block.
        products.forEach { product ->
            rectangleRankingListView(product = product, hideTitle = true,
                onItemClick = { onProductClick(product) }, onImpression = { onProductImpression(product) })
        }
    }
}

/**
 * Same shows a dash and New shows NEW. Up and Down show an arrow with their rank value, so Up with
 * rank 3 gives ▲3.
 */
private fun rankChangeText(change: RankChange): String = when (change) {
    RankChange.Same -> "-"
    RankChange.New -> "NEW"
    is RankChange.Up -> "▲${change.rank}"
    is RankChange.Down -> "▼${change.rank}"
}

/** A ranked goods in the shopping ranking's grid: image, rank, brand, name and price. */
@Composable
fun gridShoppingView(
    modifier: Modifier = Modifier,
    product: RankingProduct,
    onProductClick: (RankingProduct) -> Unit,
    onShoppingImpression: (RankingProduct) -> Unit,
) {
    val detail = product.detail
    // The whole cell is clickable, and product.rank is passed to the impression modifier.
    Column(modifier = modifier.clickable { onProductClick(product) }.impression(product.rank) { onShoppingImpression(product) }) {
        CoilImage(model = detail.imageUrl, contentDescription = null, imageSize = ImageSize.S,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(Color(0xFFEEEEEE)))
        Text(text = product.rank.toString(), fontWeight = FontWeight.Bold)
        Text(text = detail.brand.orEmpty(), fontSize = 12.sp, color = Color.Gray)
        Text(text = detail.name.orEmpty(), maxLines = 2, overflow = TextOverflow.Ellipsis)
        // Formats the price with the default locale's grouping, so 12000 becomes 12,000 in an
        // English locale.
        Text(text = NumberFormat.getInstance().format(detail.price), fontSize = 12.sp)
        // The points line appears only when points exist and are above zero.
        product.points?.takeIf { it.points > 0 }?.let {
            Text(text = stringResource(R.string.ranking_detail_points, it.points), fontSize = 12.sp)
        }
    }
}

/** The prompt under a short ranking: search for a product that is not ranked. */
@Composable
fun searchProductView(onSearchProductClick: () -> Unit) {
    // The border sits inside the outer 20dp padding and the click area inside the border, with
    // another 16dp around the text.
    Text(
        text = stringResource(R.string.ranking_detail_search_product),
        modifier = Modifier.fillMaxWidth().padding(20.dp).border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
            .clickable(onClick = onSearchProductClick).padding(16.dp),
    )
}
