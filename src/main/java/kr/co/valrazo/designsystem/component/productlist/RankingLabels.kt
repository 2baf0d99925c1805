package kr.co.valrazo.designsystem.component.productlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.Blue
import colors.Red
import palette.TextColorTokens
import typography.AppTypography

/** How a rank is shown: its number, or its rise, fall or entry since the last ranking. */
enum class RankBadgeType { Number, Up, Down, New }

enum class CountLabelType { Default }

enum class ProductStatusType { Default }

/** A rank: the number in bold, or ▲/▼ with the places moved, or NEW. */
@Composable
fun BrandNumberUpDownRank(type: RankBadgeType, rank: Int, modifier: Modifier = Modifier) {
    val (text, color) = when (type) {
        RankBadgeType.Number -> "${rank}위" to TextColorTokens.primary
        RankBadgeType.Up -> "▲$rank" to Red
        RankBadgeType.Down -> "▼$rank" to Blue
        RankBadgeType.New -> "NEW" to Red
    }
    Text(text = text, style = AppTypography.caption1Bold.textStyle(color), modifier = modifier)
}

/** A count (such as of reviews) in the caption type. */
@Composable
fun CountLabel(type: CountLabelType, count: Int, modifier: Modifier = Modifier) {
    Text(text = formatNumber(count), style = AppTypography.caption.textStyle(TextColorTokens.tertiary), modifier = modifier)
}

/** A product's review count, "리뷰 n". */
@Composable
fun ProductStatus(type: ProductStatusType, reviewCount: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = "리뷰 ${formatNumber(reviewCount)}", style = AppTypography.caption.textStyle(TextColorTokens.tertiary))
    }
}
