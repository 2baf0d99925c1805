/*
 * Builds the My Page activity card, a titled, shadowed and rounded panel holding one row of five
 * tappable tiles, each with an icon, a label and a count. MyBeautyActivities owns the card layout
 * and gives each tile a fixed count and click handler. MyBeautyActivity draws a single tile and
 * turns its nullable count into display text. Counts left null, as they are by default, show as a
 * dash.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.textfield.ValrazoText
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.valrazo.designsystem.foundation.shadow.shadow
import typography.TypographyTokens
import typography.textStyle
import colors.AppColors
import colors.TextColorTokens
import shadows.ShadowPosition
import resources.DrawableResources
import resources.StringResources

/**
 * Every count defaults to null so the card can be drawn before data arrives, while all five click
 * handlers are required.
 */
@Composable
fun MyBeautyActivities(
    reviewsCount: Int? = null,
    communitiesCount: Int? = null,
    myItemsCount: Int? = null,
    wishedGoodsCount: Int? = null,
    eventsCount: Int? = null,
    onClickReview: () -> Unit,
    onClickCommunity: () -> Unit,
    onClickMyItem: () -> Unit,
    onClickWishedGoods: () -> Unit,
    onClickEvent: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // Modifier order matters here. The first padding is an outer 20dp margin outside the shadow,
    // the shadow and rounded background then form the card, and the last padding insets the
    // content inside it.
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .shadow(ShadowPosition.CARD, 16.dp)
            .background(color = AppColors.cardBackground, shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        ValrazoText(
            stringResource(StringResources.my_page_my_beauty_activities_title)
        )

        // SpaceBetween pins the first and last tiles to the card's inner edges and splits the
        // leftover width evenly between the five tiles.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            MyBeautyActivity(
                icon = painterResource(DrawableResources.icon_pencil_a_2_3d),
                label = stringResource(StringResources.my_review),
                count = reviewsCount,
                onClick = onClickReview,
            )

            MyBeautyActivity(
                icon = painterResource(DrawableResources.icon_community_a_3d),
                label = stringResource(StringResources.community_board_list_title),
                count = communitiesCount,
                onClick = onClickCommunity,
            )

            MyBeautyActivity(
                icon = painterResource(DrawableResources.icon_hand_drop_a_3d),
                label = stringResource(StringResources.my_beauty_my_items),
                count = myItemsCount,
                onClick = onClickMyItem,
            )

            MyBeautyActivity(
                icon = painterResource(DrawableResources.icon_heart_a_2_3d),
                label = stringResource(StringResources.choice_product),
                count = wishedGoodsCount,
                onClick = onClickWishedGoods,
            )

            MyBeautyActivity(
                icon = painterResource(DrawableResources.icon_giftbox_heart_b_3d),
                label = stringResource(StringResources.my_beauty_free_trial),
                count = eventsCount,
                onClick = onClickEvent,
            )

        }

    }

}

/**
 * Draws one tile. The icon and label arrive already resolved, so the caller looks up the
 * resources.
 */
@Composable
fun MyBeautyActivity(
    icon: Painter,
    label: String,
    count: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // The click modifier wraps the whole column, so the icon, label and count share one tap
    // target.
    Column(
        modifier = modifier
            .clickableItem(onClick),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The icon has no content description, and the label Text below names the tile.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
        )

        Text(
            text = label,
            style = textStyle(TypographyTokens.label, TextColorTokens.primary)
        )

        // Unknown counts show a dash, large counts are capped at "999+"
        Text(
            text = when {
                count == null -> "-"
                // At the boundary, 999 prints as 999 and 1000 becomes 999+. Zero and negative
                // counts are not capped and print as their digits, so 0 shows 0.
                count > 999 -> "999+"
                else -> count.toString()
            },
            style = textStyle(TypographyTokens.labelBold, TextColorTokens.primary)
        )


    }

}
