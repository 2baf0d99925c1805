/*
 * Draws a rank badge as a centred column: the rank number in bold primary text, then a caption
 * picked by the badge type: a red ▲ with the places gained, a blue ▼ with the places lost, a red
 * NEW, or nothing.
 */
package kr.co.valrazo.designsystem.foundation.icon

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import colors.Blue
import colors.Red
import kr.co.valrazo.designsystem.component.productlist.RankBadgeType
import palette.TextColorTokens
import typography.AppTypography

/** A rank number with, under it, its move since the last ranking: ▲/▼ and the places, or NEW. */
@Composable
fun RankIcon(rank: Int, type: RankBadgeType, variation: Int = 0, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = rank.toString(), style = AppTypography.bodyBold.textStyle(TextColorTokens.primary))
        // variation is printed as given, so Up with variation 3 reads ▲3 and the default 0 reads
        // ▲0; Number adds no second line, leaving only the rank.
        when (type) {
            RankBadgeType.Up -> Text(text = "▲$variation", style = AppTypography.caption2.textStyle(Red))
            RankBadgeType.Down -> Text(text = "▼$variation", style = AppTypography.caption2.textStyle(Blue))
            RankBadgeType.New -> Text(text = "NEW", style = AppTypography.caption2.textStyle(Red))
            RankBadgeType.Number -> Unit
        }
    }
}
