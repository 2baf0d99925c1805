/*
 * Draws a full-width card with a 40dp icon, a one-line title and subtitle, and a small primary
 * button. The whole row and the button both call onClick. onImpression is passed to the impression
 * modifier, keyed on Unit.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.community

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import buttons.ButtonSize
import buttons.ButtonState
import buttons.ButtonType
import colors.AppColors
import colors.TextColorTokens
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem as clickable
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.component.button.DefaultButton
import resources.DrawableResources
import resources.StringResources
import typography.AppTypography
import typography.textStyle

@Composable
fun ProductDetailCommunityBanner(
    onClick: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .impression(Unit) {
                onImpression()
            }
            .fillMaxWidth()
            .clickable(onClick)
            .background(
                color = AppColors.bannerBackground(),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(
                start = 12.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = DrawableResources.icon_character_magnifier_a_3d),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
        )
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(StringResources.product_detail_community_banner_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(AppTypography.titleStyle(), TextColorTokens.primary())
            )
            Text(
                text = stringResource(StringResources.product_detail_community_banner_sub_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(AppTypography.subTitleStyle(), TextColorTokens.primary())
            )
        }
        // The button reuses the row's onClick, so tapping the card or the button has the same
        // effect.
        DefaultButton(
            type = ButtonType.Primary,
            size = ButtonSize.S,
            state = ButtonState.Enabled,
            text = stringResource(StringResources.ask_a_question),
            onClick = onClick,
        )
    }
}
