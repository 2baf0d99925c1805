/*
 * Renders the body of one product review as a vertical stack: a type badge, the good and bad
 * texts, a row of photos that appears only when the review has any, and a footer with the like
 * count and a comment button. Each callback passed to the entry composable is wired to one region,
 * so the caller decides what a tap on the badge, the text, a photo or the footer does. The only
 * local state is a "show more" flag in the text section. The two text rows set that flag from
 * their layout callbacks when either one is cut off.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import buttonstyle.ButtonIcon
import buttonspec.ButtonSize
import buttonspec.ButtonState
import buttonspec.ButtonStyle
import colortokens.AppColors
import colortokens.TextColorTokens
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem as customClickable
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.button.DesignButton
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import placeholder.PlaceholderImages
import resources.StringResources
import gj.ProductReview
import gj.ProductReview.Photo as ReviewPhoto
import reviewdomain.ReviewType
import typography.AppTypography
import typography.textStyle

/**
 * Gaps are fixed: 10dp under the badge, 16dp above the photos only when there are photos, and 24dp
 * above the footer.
 */
@Composable
fun ReviewContentsInfo(
    review: ProductReview,
    onClickGgom: () -> Unit,
    onClickReviewContents: () -> Unit,
    onClickReviewImage: (image: ReviewPhoto, idx: Int) -> Unit,
    onClickComment: () -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        ReviewTypeBadge(
            reviewType = review.type,
            onClickGgom = onClickGgom,
        )

        VerticalSpacer(spacing = Spacing.SPACING_10)

        ReviewContents(
            goodText = review.goodText,
            badText = review.badText,
            onClick = onClickReviewContents,
        )

        // With no images both the spacer and the row are skipped, so the texts sit 24dp above the
        // footer instead of 16 + photo height + 24.
        if (review.images.isNotEmpty()) {
            VerticalSpacer(spacing = Spacing.SPACING_16)
            ReviewImages(
                images = review.images,
                onClickImage = onClickReviewImage,
            )
        }

        VerticalSpacer(spacing = Spacing.SPACING_24)

        WriteComment(
            likeCount = review.likeCount,
            commentCount = review.commentCount,
            onClick = onClickComment,
        )
    }
}

@Composable
private fun ReviewImages(
    images: List<ReviewPhoto>,
    onClickImage: (image: ReviewPhoto, idx: Int) -> Unit,
    modifier: Modifier = Modifier,
) {

    // spacedBy(16) also applies around the edge spacers, so the first photo starts 32dp from the
    // row's start. Two photos take 16 + 16 + 100 + 16 + 100 + 16 + 16 = 280dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        // 좌측 간격
        Spacer(modifier = Modifier.size(16.dp))

        // idx is the photo's position in the list, so tapping the second photo calls
        // onClickImage(images[1], 1).
        images.forEachIndexed { idx, image ->
            CoilImage(
                modifier = Modifier
                    .size(100.dp)
                    .customClickable {
                        onClickImage(image, idx)
                    }
                    .clip(RoundedCornerShape(8.dp)),
                model = image.url,
                contentDescription = null,
                imageSize = ImageSize.S,
                placeholder = painterResource(id = PlaceholderImages.image),
                error = painterResource(id = PlaceholderImages.image),
                contentScale = ContentScale.Crop,
            )
        }

        // 우측 간격
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Composable
private fun WriteComment(
    likeCount: Int,
    commentCount: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is clickable with the same handler as the button, so tapping the like-count
    // text also triggers onClick.
    Row(
        modifier = modifier
            .customClickable(onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // weight(1f) lets the like text take all width left over after the button, which pushes
        // the button to the end.
        Text(
            modifier = Modifier
                .weight(1f),
            text = stringResource(
                id = StringResources.review_like_count,
                likeCount,
            ),
            style = textStyle(
                typography = AppTypography.caption,
                color = TextColorTokens.secondary,
            ),
        )

        // A count of 0 shows the "no comments" label with a comment icon. Any other count, for
        // example 3, is formatted into review_write_n_comment and shown without an icon.
        DesignButton(
            text = if (commentCount == 0) {
                stringResource(id = StringResources.review_write_none_comment)
            } else {
                stringResource(
                    id = StringResources.review_write_n_comment,
                    commentCount,
                )
            },
            style = ButtonStyle.Secondary,
            size = ButtonSize.S,
            state = ButtonState.Enabled,
            leadingIcon = if (commentCount == 0) {
                ButtonIcon.Leading(IconSet.Glyph.Comment)
            } else {
                ButtonIcon.None
            },
            onClick = onClick,
        )
    }
}

@Composable
private fun ReviewContents(
    goodText: String,
    badText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // The flag is keyed on both texts, so it goes back to false when a different review's text
    // arrives and is then measured again. For the same texts nothing sets it back to false once it
    // is true.
    var showMore by remember(goodText, badText) {
        mutableStateOf(false)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .customClickable(onClick),
    ) {

        // Both rows write to the same flag, so overflow in either the good or the bad text is
        // enough to show the button.
        ReviewText(
            icon = IconSet.Glyph.SmileFill,
            tint = AppColors.tintGood,
            text = goodText,
            onTextOverFlow = {
                showMore = true
            },
        )

        VerticalSpacer(spacing = Spacing.SPACING_16)

        ReviewText(
            icon = IconSet.Glyph.FrowingFill,
            tint = AppColors.tintBad,
            text = badText,
            onTextOverFlow = {
                showMore = true
            },
        )

        // The start padding of 32dp equals the 24dp icon plus the 8dp spacing in ReviewText, which
        // lines the button up with the text column.
        if (showMore) {
            VerticalSpacer(spacing = Spacing.SPACING_8)

            // 더보기 버튼
            DesignButton(
                modifier = Modifier
                    .padding(
                        start = 32.dp,
                    ),
                state = ButtonState.Enabled,
                text = stringResource(id = StringResources.more),
                style = ButtonStyle.Secondary,
                size = ButtonSize.S,
            )
        }
    }
}

@Composable
private fun ReviewText(
    icon: IconSet,
    tint: Color,
    text: String,
    onTextOverFlow: () -> Unit,
    modifier: Modifier = Modifier,
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        // The icon has a fixed 24dp size. The "more" button's padding in ReviewContents depends on
        // that width.
        Icon(
            modifier = Modifier
                .size(24.dp),
            painter = painterResource(id = icon.iconRes),
            contentDescription = null,
            tint = tint,
        )

        // Text is capped at three lines with an ellipsis. hasVisualOverflow is true when the
        // laid-out text does not fit those limits. That is the only signal used to reveal the
        // "more" button.
        Text(
            text = text,
            style = textStyle(
                typography = AppTypography.body,
                color = TextColorTokens.primary,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            onTextLayout = { result ->
                if (result.hasVisualOverflow) {
                    // The callback can fire on every layout pass that overflows. Setting the flag
                    // to true again has no further effect.
                    onTextOverFlow.invoke()
                }
            }
        )
    }
}

@Composable
private fun ReviewTypeBadge(
    reviewType: ReviewType,
    onClickGgom: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These when expressions have no else branch, so they must cover every ReviewType value to
    // compile. Each type maps to one badge colour and one label.
    val color = when (reviewType) {
        ReviewType.ORGANIC -> BadgeColor.LIGHT_YELLOW
        ReviewType.SHOPPING -> BadgeColor.LIGHT_MINT
        ReviewType.GGOM -> BadgeColor.LIGHT_PURPLE
    }

    val text = when (reviewType) {
        ReviewType.ORGANIC -> stringResource(id = StringResources.review_type_organic)
        ReviewType.SHOPPING -> stringResource(id = StringResources.review_type_shopping)
        ReviewType.GGOM -> stringResource(id = StringResources.review_type_ggom)
    }

    // The badge is clickable for every type, but only GGOM forwards the tap. For ORGANIC and
    // SHOPPING the click does nothing.
    Badge(
        modifier = modifier
            .customClickable {
                if (reviewType == ReviewType.GGOM) {
                    onClickGgom.invoke()
                }
            },
        shape = BadgeShape.RECTANGLE,
        size = BadgeSize.S,
        color = color,
        text = text,
    )
}
