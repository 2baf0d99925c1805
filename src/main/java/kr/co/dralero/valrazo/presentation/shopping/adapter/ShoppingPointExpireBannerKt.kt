/*
 * Draws one point-expiry banner as a horizontal row with a point icon, the formatted point amount
 * and a one-line expiry message. The row sits as a rounded card inside a full-width band.
 * Impression and click events are reported through the caller's callbacks, and each callback
 * receives the same banner that is displayed. The ripple colour and recycling are set up by the
 * adapter, which hosts this composable in each row.
 */
package kr.co.dralero.valrazo.presentation.shopping.adapter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colors.AppColors
import colors.TextColorTokens
import elevation.ShadowPosition
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.designShadow
import app.R
import hn.PointExpireBannerEntity
import resources.StringResources
import typography.AppTypography
import typography.toTextStyle

@Composable
fun ShoppingPointExpireBanner(
    banner: PointExpireBannerEntity,
    onImpression: (PointExpireBannerEntity) -> Unit,
    onClick: (PointExpireBannerEntity) -> Unit,
) {
    // Modifier order decides the layout. The first background and the 12dp padding form the outer
    // band. Impression tracking and clickable come after that padding, so they cover only the
    // inner card. The shadow and rounded card background are drawn next, and the final 20dp by
    // 12dp padding insets the icon and texts inside the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColors.containerBackground())
            .padding(12.dp)
            .impression(banner) { onImpression(banner) }
            .clickable { onClick(banner) }
            .designShadow(position = ShadowPosition.CARD, cornerRadius = 16.dp)
            .background(AppColors.cardBackground(), shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon with a null contentDescription, so accessibility services skip it and
        // read only the texts.
        Icon(
            modifier = Modifier.size(16.dp),
            painter = IconSet.SystemIcons.PointFill.painterResource(),
            contentDescription = null,
            tint = AppColors.pointIcon()
        )

        // The amount is inserted into a format string resource as its single argument. Unlike the
        // message, it has no line limit.
        Text(
            text = stringResource(StringResources.point_amount_P, banner.pointAmount),
            modifier = Modifier.wrapContentWidth(),
            style = AppTypography.emphasis.toTextStyle(
                color = AppColors.pointText()
            )
        )

        // expireDate is nullable, and orEmpty turns null into an empty argument so the message
        // still renders. Limited to one line with an ellipsis, so a long message is truncated
        // rather than wrapping the card.
        Text(
            text = stringResource(R.string.shopping_point_expire_message, banner.expireDate.orEmpty()),
            modifier = Modifier.wrapContentWidth(),
            style = AppTypography.body.toTextStyle(
                color = TextColorTokens.secondary(),
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
