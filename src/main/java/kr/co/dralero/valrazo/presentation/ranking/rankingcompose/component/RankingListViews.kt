/*
 * Product rows for ranking lists, plus a bold section title. A plain padded row and a rounded
 * white card share one private layout and differ only in the modifier built before it. Clicks and
 * impressions go back through the given callbacks.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import imageconfig.ImageSize
import java.text.NumberFormat
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import rankingproduct.RankingProduct

/** A ranking list's title, such as the ranked category. */
@Composable
fun SectionTitle(modifier: Modifier = Modifier, title: String) {
    Text(text = title, modifier = modifier, fontWeight = FontWeight.Bold, fontSize = 16.sp)
}

/** A ranked product as a plain row: rank, image, brand, name, rating and price. */
@Composable
fun rectangleRankingListView(
    modifier: Modifier = Modifier,
    product: RankingProduct,
    hideTitle: Boolean,
    onItemClick: () -> Unit,
    onImpression: () -> Unit,
) {
    // Adds 12dp above and below to the caller's modifier before the shared row.
    RankingRow(modifier.padding(vertical = 12.dp), product, hideTitle, onItemClick, onImpression)
}

/** A ranked product on a rounded card, as the top three and highlighted products show. */
@Composable
fun roundedShapeRankingListView(
    product: RankingProduct,
    hideTitle: Boolean,
    modifier: Modifier = Modifier,
    onItemClick: () -> Unit,
    onImpression: () -> Unit,
) {
    // Clips before the background so the white fill follows the 12dp corners, then pads the
    // content inside the card.
    RankingRow(
        modifier.clip(RoundedCornerShape(12.dp)).background(Color.White).padding(12.dp),
        product, hideTitle, onItemClick, onImpression,
    )
}

/**
 * The caller's modifier comes first, so its padding and shape lie outside the full-width click
 * area.
 */
@Composable
private fun RankingRow(
    modifier: Modifier,
    product: RankingProduct,
    hideTitle: Boolean,
    onItemClick: () -> Unit,
    onImpression: () -> Unit,
) {
    val detail = product.detail
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onItemClick).impression(product.rank) { onImpression() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A fixed 24dp rank column keeps the images aligned across one- and two-digit ranks.
        Text(text = product.rank.toString(), modifier = Modifier.width(24.dp), fontWeight = FontWeight.Bold)
        CoilImage(model = detail.imageUrl, contentDescription = null, imageSize = ImageSize.S,
            modifier = Modifier.size(72.dp).background(Color(0xFFEEEEEE)))
        Column(modifier = Modifier.weight(1f)) {
            // hideTitle hides only the brand line; the name still shows.
            if (!hideTitle) Text(text = detail.brand.orEmpty(), fontSize = 12.sp, color = Color.Gray)
            Text(text = detail.name.orEmpty(), maxLines = 2, overflow = TextOverflow.Ellipsis)
            // Prints the rating and the review count as given, with the count in brackets.
            Text(text = "★ ${detail.rating} (${detail.reviewCount})", fontSize = 12.sp)
            // The price uses the default locale's number grouping.
            Text(text = NumberFormat.getInstance().format(detail.price), fontSize = 12.sp)
        }
    }
}
