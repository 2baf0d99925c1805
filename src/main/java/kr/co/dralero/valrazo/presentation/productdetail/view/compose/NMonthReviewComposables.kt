/*
 * Draws a white, shadowed card that summarizes one review and ends with a full-width
 * call-to-action button. NMonthReviewCard is the only non-private entry point: it stacks a title,
 * then ReviewContents, then ReviewWriteCta, all from the same ReviewUiState.Review. Taps anywhere
 * on the card go to onClickReview, taps on the button go to onClickWrite, and the button's
 * impression is reported through onImpressionWriteButton. The only state kept across
 * recompositions is the formatted date string inside ReviewContents.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.foundation.icon.AppIcons.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.shadow
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import buttonstyle.ButtonIcon
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import colors.BackgroundColors
import colors.OverlayText
import colors.ScoreIconTint
import colors.SubtleBackground
import colors.TextColors
import datetime.SimpleDate
import elevation.ShadowPosition
import imageconfig.ImageSize
import model.ReviewUiState
import resources.R
import typography.TypographyTokens
import typography.textStyle

@Composable
internal fun NMonthReviewCard(
    review: ReviewUiState.Review,
    onClickReview: () -> Unit,
    onClickWrite: () -> Unit,
    onImpressionWriteButton: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifiers apply outermost first, so clickable comes before padding and the whole
    // 16dp-rounded card, padding included, accepts taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClickReview)
            .shadow(ShadowPosition.CARD, 16.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.my_written_review),
            style = textStyle(TypographyTokens.title, TextColors.primary),
        )
        ReviewContents(
            review = review,
        )
        // The month shown in the button label comes from review.parsedDate rather than from the
        // date string that ReviewContents parses. The impression modifier is built on a fresh
        // Modifier, so it is attached only to the button and not to the card. Unit is passed as
        // its key argument.
        ReviewWriteCta(
            month = review.parsedDate.month,
            onClick = onClickWrite,
            modifier = Modifier.impression(Unit) { onImpressionWriteButton() },
        )
    }
}

@Composable
private fun ReviewContents(
    review: ReviewUiState.Review,
    modifier: Modifier = Modifier,
) {
    // Keyed on review.date, so the string is parsed and formatted again only when that string
    // changes. For example, year 2024, month 3 and day 7 become "24.03.07".
    val date = remember(review.date) {
        val parsed = SimpleDate.parse(review.date)
        // Two-digit year followed by zero-padded month and day
        "${parsed.year.toString().takeLast(2)}.%02d.%02d".format(parsed.month, parsed.day)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SubtleBackground, RoundedCornerShape(16.dp))
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = IconSet.Score.iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ScoreIconTint,
            )
            Text(
                text = "${review.score}",
                style = textStyle(TypographyTokens.title, TextColors.primary),
            )
            // weight(1f) takes the row's leftover width and TextAlign.End pushes the date to the
            // right edge, while the icon and score stay on the left.
            Text(
                text = date,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = textStyle(TypographyTokens.caption, TextColors.secondary),
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted text column fills whatever width remains beside the 64dp thumbnail.
            // When there are no images, it spans the whole row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = review.content,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle(TypographyTokens.body, TextColors.primary),
                )

                // A reactCount of zero or less shows no badge at all. A positive count is passed
                // as the format argument of the review_react_count string.
                if (review.reactCount > 0) {
                    Badge(
                        BadgeShape.RECTANGLE,
                        BadgeSize.S,
                        BadgeColor.LIGHT_GRAY,
                        text = stringResource(id = R.string.review_react_count, review.reactCount),
                    )
                }
            }

            // With an empty image list, the thumbnail box is skipped entirely. Otherwise only the
            // first image is drawn.
            if (review.images.isNotEmpty()) {
                // Clipping is applied on the Box rather than on the image, so the 8dp rounded
                // corners also cut the count overlay in the bottom-end corner.
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    CoilImage(
                        review.images.first().url,
                        null,
                        ImageSize.S,
                        modifier = Modifier.size(64.dp),
                    )
                    // The total image count appears only when there are two or more images. For
                    // example, three images show the first thumbnail with "3" over its bottom-end
                    // corner.
                    if (review.images.size > 1) {
                        Text(
                            text = review.images.size.toString(),
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .background(BackgroundColors.overlay)
                                .padding(horizontal = 6.dp, vertical = 1.dp),
                            style = textStyle(TypographyTokens.caption, OverlayText),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ReviewWriteCta(
    month: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arguments are passed by position. The caller's modifier, which carries the impression
    // tracking, is applied before fillMaxWidth. The month is formatted into the
    // n_month_review_write_cta label.
    Button(
        ButtonType.Primary,
        ButtonSize.M,
        ButtonState.Enabled,
        modifier.fillMaxWidth(),
        stringResource(id = R.string.n_month_review_write_cta, month),
        ButtonIcon.FromSet(IconSet.PointFill),
        onClick,
    )
}
