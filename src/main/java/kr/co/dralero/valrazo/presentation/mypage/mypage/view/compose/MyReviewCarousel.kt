/*
 * Renders a review section: a clickable header showing total points, an optional event banner, and
 * a horizontally scrolling row of three review cards. MyReviewCarousel picks the order of the
 * cards from availableShoppingPoint and hasGgomReview. It turns its String-taking callbacks into
 * no-argument lambdas tagged "SHOPPING", "GGOM" or "ORGANIC", so each card reports clicks and
 * impressions under its own key. Each private card composable maps its inputs to a title,
 * subtitle, button text, badge flag and click target, then hands layout to MyReviewItem. The only
 * state held here is the remembered scroll position of the card row.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import theme.AppTheme
import theme.textStyle
import palette.AppColors
import palette.TextColorTokens
import elevation.ShadowPosition
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.dralero.valrazo.presentation.event.view.EventProfileBanner
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.button.DesignSystemButton
import kr.co.valrazo.designsystem.foundation.shadow.shadow
import resource.R
import badgestyle.BadgeColor
import badgestyle.BadgeSize
import badgestyle.BadgeType
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonStyle

/**
 * Shared card layout for all three review cards: a fixed 168dp height, a shadowed rounded
 * background, a title row with an optional dot badge, a subtitle, and a full-width button. The
 * card body and the button both call the same onClick, so a tap anywhere on the card leads to the
 * same action as the button.
 */
@Composable
private fun MyReviewItem(
    title: String,
    subTitle: String,
    buttonText: String,
    hasBadge: Boolean,
    onClick: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier,

    ) {
    // The caller's modifier comes first and impression and clickableItem are applied before
    // height, shadow, background and padding, so the clickable area spans the whole card, padding
    // included. Padding comes last so it insets only the content, and the shadow is added before
    // the background so it is drawn behind it.
    Column (
        modifier = modifier
            .impression(Unit) { onImpression() }
            .clickableItem(onClick)
            .height(168.dp)
            .shadow(position = ShadowPosition.CARD, cornerRadius = 16.dp)
            .background(
                shape = RoundedCornerShape(16.dp),
                color = AppColors.cardBackground()
            )
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = title,
                style = AppTheme.titleTypography.textStyle(TextColorTokens.secondary()),
            )

            // Callers set this only when the card has something actionable: shopping points above
            // zero, or hasGgomReview true; UsedReviewItem always passes false.
            if(hasBadge) {
                Badge(
                    color = BadgeColor.DEEP_RED,
                    type = BadgeType.DOT,
                    size = BadgeSize.XS

                )
            }
        }
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = subTitle,
            style = AppTheme.subtitleTypography.textStyle(TextColorTokens.secondary()),
        )
        Spacer(modifier = Modifier.size(12.dp))
        // The button receives the card's own onClick rather than a separate handler, which keeps
        // the button and the card tap in agreement.
        DesignSystemButton(
            style = ButtonStyle.Primary,
            buttonSize = ButtonSize.S,
            state = ButtonState.Enabled,
            text = buttonText,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Every choice here depends on availableShoppingPoint > 0. For example, 500 gives the
 * review_write_available subtitle, a button text formatted with 500, a badge, and
 * onClickWritableReview as the click target. Zero or a negative value gives the
 * shopping_review_point subtitle, the purchase button text, no badge, and onClickShopping.
 */
@Composable
private fun ShoppingReviewItem(
    availableShoppingPoint: Int,
    onClickWritableReview: () -> Unit,
    onClickShopping: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(id = R.string.my_shopping_review_card_title)
    val subTitle = if (availableShoppingPoint > 0)
        stringResource(id = R.string.review_write_available)
    else
        stringResource(id = R.string.shopping_review_point)
    // The point count is passed as the format argument of maximum_available_point, so the button
    // shows the actual number, for example 500.
    val buttonText = if (availableShoppingPoint > 0)
        stringResource(id = R.string.maximum_available_point, availableShoppingPoint)
    else
        stringResource(id = R.string.product_information_do_purchase)
    MyReviewItem(
        title = title,
        subTitle = subTitle,
        buttonText = buttonText,
        hasBadge = availableShoppingPoint > 0,
        onClick = if (availableShoppingPoint > 0) onClickWritableReview else onClickShopping,
        onImpression = onImpression,
        modifier = modifier,
    )
}

/**
 * The title and subtitle are fixed; only the button text depends on availableOrganicPoint. With
 * points above zero it shows the formatted maximum, otherwise write_review. It never shows a
 * badge, and the click target is the same whatever the point count.
 */
@Composable
private fun UsedReviewItem(
    availableOrganicPoint: Int,
    onClick: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(id = R.string.review_type_organic)
    val subTitle = stringResource(id = R.string.my_used_review_card_sub_title)

    val buttonText = if (availableOrganicPoint > 0)
        stringResource(id = R.string.maximum_available_point, availableOrganicPoint)
    else
        stringResource(id = R.string.write_review)
    MyReviewItem(
        title = title,
        subTitle = subTitle,
        buttonText = buttonText,
        hasBadge = false,
        onClick = onClick,
        onImpression = onImpression,
        modifier = modifier,
    )
}

/**
 * The single hasGgomReview flag switches everything: when true, a winning-product subtitle, a
 * write_review button, a badge and onClickWriteGgomReview; when false, an after-free-trial
 * subtitle, a go_to_apply button, no badge and onClickFreeTrial.
 */
@Composable
private fun GgomReviewItem(
    hasGgomReview: Boolean,
    onClickWriteGgomReview: () -> Unit,
    onClickFreeTrial: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(id = R.string.review_ggom_label)
    val subTitle = if (hasGgomReview)
        stringResource(id = R.string.search_winning_product)
    else
        stringResource(id = R.string.available_after_free_trial)
    val buttonText = if (hasGgomReview)
        stringResource(id = R.string.write_review)
    else
        stringResource(id = R.string.go_to_apply)
    MyReviewItem(
        title = title,
        subTitle = subTitle,
        buttonText = buttonText,
        hasBadge = hasGgomReview,
        onClick = if (hasGgomReview) onClickWriteGgomReview else onClickFreeTrial,
        onImpression = onImpression,
        modifier = modifier,
    )
}

/**
 * Public entry point that lays out the header, the optional banner and the three cards, tagging
 * each card's callbacks with its type string before passing them down.
 */
@Composable
fun MyReviewCarousel(
    showEventProfileBanner: Boolean,
    remainedEventProfileDay: Int,
    totalPoints: Int,
    availableOrganicPoint: Int,
    availableShoppingPoint: Int,
    hasGgomReview: Boolean,
    onClickEventProfileBanner: () -> Unit,
    onImpressionProfileBanner: () -> Unit,
    onClickTitle: () -> Unit,
    onClickMyReview: () -> Unit,
    onClickWritableReview: (String) -> Unit,
    onClickShopping: () -> Unit,
    onClickFreeTrial: () -> Unit,
    onClickWriteGgomReview: () -> Unit,
    onImpression: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The whole header row is clickable, and the title's weight(1f) pushes the points text and
        // arrow to the trailing edge.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickableItem(onClickTitle)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.review),
                style = AppTheme.typography.textStyle(TextColorTokens.primary()),
                modifier = Modifier.weight(1f),
            )

            // totalPoints is formatted into the total_points string, so the header shows the
            // number directly.
            Text(
                text = stringResource(id = R.string.total_points, totalPoints),
                style = AppTheme.labelTypography.textStyle(
                    TextColorTokens.tertiary()
                ),
            )
            // contentDescription is null because the arrow is decorative and the row's text
            // carries the meaning for accessibility services.
            Icon(
                imageVector = ImageVector.vectorResource(id = IconSet.Item.ArrowRight.iconRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }

        // The banner is shown only when showEventProfileBanner is true; otherwise the card row
        // follows the header directly.
        if (showEventProfileBanner) {
            EventProfileBanner(
                remainedDay = remainedEventProfileDay,
                onClick = onClickEventProfileBanner,
                onImpression = onImpressionProfileBanner,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
            )
        }

        // horizontalScroll is applied before padding, so the 20dp padding belongs to the scrolled
        // content: the first card starts 20dp in, and the padding scrolls away with the cards.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            // All three cards are always shown; only their order changes, so that actionable cards
            // come first. Both conditions: Shopping, Ggom, Used. Shopping points only: Shopping,
            // Used, Ggom. hasGgomReview only: Ggom, Shopping, Used. Neither: Used, Shopping, Ggom.
            if (availableShoppingPoint > 0 && hasGgomReview) {
                ShoppingReviewItem(
                    availableShoppingPoint = availableShoppingPoint,
                    onClickWritableReview = { onClickWritableReview("SHOPPING") },
                    onClickShopping = onClickShopping,
                    onImpression = { onImpression("SHOPPING") },
                )
                GgomReviewItem(
                    hasGgomReview = hasGgomReview,
                    onClickWriteGgomReview = onClickWriteGgomReview,
                    onClickFreeTrial = onClickFreeTrial,
                    onImpression = { onImpression("GGOM") },
                )
                // The used-review card reports clicks through onClickWritableReview with
                // "ORGANIC", the same callback the shopping card uses with "SHOPPING".
                UsedReviewItem(
                    availableOrganicPoint = availableOrganicPoint,
                    onClick = { onClickWritableReview("ORGANIC") },
                    onImpression = { onImpression("ORGANIC") },
                )
            } else if (availableShoppingPoint > 0) {
                // This branch is reached with shopping points above zero and hasGgomReview false,
                // so the Ggom card goes last and shows its free-trial state.
                ShoppingReviewItem(
                    availableShoppingPoint = availableShoppingPoint,
                    onClickWritableReview = { onClickWritableReview("SHOPPING") },
                    onClickShopping = onClickShopping,
                    onImpression = { onImpression("SHOPPING") },
                )
                UsedReviewItem(
                    availableOrganicPoint = availableOrganicPoint,
                    onClick = { onClickWritableReview("ORGANIC") },
                    onImpression = { onImpression("ORGANIC") },
                )
                GgomReviewItem(
                    hasGgomReview = hasGgomReview,
                    onClickWriteGgomReview = onClickWriteGgomReview,
                    onClickFreeTrial = onClickFreeTrial,
                    onImpression = { onImpression("GGOM") },
                )
            } else if (hasGgomReview){
                // This branch is reached with hasGgomReview true and shopping points at zero or
                // below, so the shopping card, placed second, shows its purchase state.
                GgomReviewItem(
                    hasGgomReview = hasGgomReview,
                    onClickWriteGgomReview = onClickWriteGgomReview,
                    onClickFreeTrial = onClickFreeTrial,
                    onImpression = { onImpression("GGOM") },
                )
                ShoppingReviewItem(
                    availableShoppingPoint = availableShoppingPoint,
                    onClickWritableReview = { onClickWritableReview("SHOPPING") },
                    onClickShopping = onClickShopping,
                    onImpression = { onImpression("SHOPPING") },
                )
                UsedReviewItem(
                    availableOrganicPoint = availableOrganicPoint,
                    onClick = { onClickWritableReview("ORGANIC") },
                    onImpression = { onImpression("ORGANIC") },
                )
            } else {
                // Neither condition holds, so no card shows a badge and the used-review card
                // leads.
                UsedReviewItem(
                    availableOrganicPoint = availableOrganicPoint,
                    onClick = { onClickWritableReview("ORGANIC") },
                    onImpression = { onImpression("ORGANIC") },
                )
                ShoppingReviewItem(
                    availableShoppingPoint = availableShoppingPoint,
                    onClickWritableReview = { onClickWritableReview("SHOPPING") },
                    onClickShopping = onClickShopping,
                    onImpression = { onImpression("SHOPPING") },
                )
                GgomReviewItem(
                    hasGgomReview = hasGgomReview,
                    onClickWriteGgomReview = onClickWriteGgomReview,
                    onClickFreeTrial = onClickFreeTrial,
                    onImpression = { onImpression("GGOM") },
                )
            }
        }
    }
}
