/*
 * Draws a one-line, 48dp rounded promotion bar with a PromotionConfig's title, an optional
 * subtitle and a fixed use-point label on the right. The whole bar reports impressions through
 * onImpression and taps through onClick. The caller supplies both callbacks, so the composable
 * keeps no state of its own.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import palette.promotionBackground
import palette.BackgroundColorTokens
import palette.TextColorTokens
import theme.AppTheme
import theme.textStyle
import promotion.PromotionConfig
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import resources.StringResources

/**
 * 포인트 사용 프로모션 컴포넌트
 */
@Composable
fun PointUsePromotion(
    pointUsePromotion: PromotionConfig,
    modifier: Modifier = Modifier,
    onImpression: () -> Unit,
    onClick: () -> Unit,
) {
    // Background, border, impression and clickable come before the horizontal padding, so they
    // cover the full bar, and taps on the 20dp side margins still reach onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = promotionBackground,
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                width = 1.dp,
                color = BackgroundColorTokens.promotionBorder,
                shape = RoundedCornerShape(12.dp)
            )
            .impression(Unit) { onImpression() }
            .clickable { onClick() }
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weighted child is measured after its unweighted siblings, so the trailing label keeps
        // its full width and the title group gets only what is left.
        Row(
            modifier = Modifier.weight(1f)
        ) {
            // With fill = false the title takes only its text width, so the subtitle sits right
            // after it. A long title still ellipsizes to one line instead of pushing the subtitle
            // out.
            Text(
                text = pointUsePromotion.title,
                modifier = Modifier.weight(1f, fill = false),
                style = AppTheme.typography.textStyle(
                    color = TextColorTokens.primary
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // A blank or whitespace-only subtitle is left out entirely, so no stray 4dp gap
            // appears after the title.
            if (pointUsePromotion.subtitle.isNotBlank()) {
                Text(
                    text = pointUsePromotion.subtitle,
                    modifier = Modifier.padding(start = 4.dp),
                    style = AppTheme.caption.textStyle(
                        color = TextColorTokens.primary
                    )
                )
            }
        }


        Text(
            text = stringResource(StringResources.use_point),
            modifier = Modifier.padding(start = 16.dp),
            style = AppTheme.typography.textStyle(
                color = TextColorTokens.secondary
            )
        )
    }
}
