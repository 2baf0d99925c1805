/*
 * Composables that pair a rank with a rank-change indicator for ranking lists. Each one stacks
 * RankNumberText or RankBadge with RankChange. The variants differ in direction, font size,
 * spacing and width, and the caller picks the one that fits its row or card.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget.RankBadge
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget.RankChange
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget.RankNumberText
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget.RankStyle

/**
 * Brand variant: a 16sp number over the change indicator with a 4dp gap. The fixed 30dp column
 * centres both parts, so rows line up whatever the number of digits.
 */
@Composable
fun BrandNumberUpDownRank(
    rank: Int,
    rankStyle: RankStyle
){
    Column(
        modifier = Modifier.width(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RankNumberText(text = rank.toString(), fontSize = 16, isBrand = true)
        Spacer(Modifier.size(4.dp))
        RankChange(rankStyle = rankStyle)
    }
}

@Composable
fun HorizontalProductRankView(
    modifier: Modifier = Modifier,
    rank: Int,
    subRank: RankStyle,
    isVisible: Boolean = true
) {
    Row(
        modifier = modifier.alpha(if (isVisible) 1f else 0f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RankNumberText(text = rank.toString(), fontSize = 16, isBrand = false)

        Spacer(modifier = Modifier.size(8.dp))
        RankChange(rankStyle = subRank)
    }
}
@Composable
fun Medal(isRecommend:Boolean, rank: Int, style: RankStyle){
    Column {
        // Recommended items show only a RankBadge with no rank and no change indicator. Other
        // items show the ranked badge with RankChange 6dp below it.
        if (isRecommend){
            RankBadge()
        }else{
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RankBadge(rank = rank)
                Spacer(Modifier.size(6.dp))
                RankChange(rankStyle = style)
            }
        }
    }
}

/**
 * Smaller variant of BrandNumberUpDownRank: a 13sp number with a 6dp gap, in the same 30dp centred
 * column and still with isBrand true.
 */
@Composable
fun NumberUpDownRank(
    rank: Int,
    rankStyle: RankStyle
) {
    Column(
        modifier = Modifier.width(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RankNumberText(text = rank.toString(), fontSize = 13, isBrand = true)

        Spacer(Modifier.size(6.dp))
        RankChange(rankStyle = rankStyle)
    }
}
