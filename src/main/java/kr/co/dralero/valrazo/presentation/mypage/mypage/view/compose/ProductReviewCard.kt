/*
 * Builds a product review card from one ReviewRequest.ReviewRequestProduct and keeps no state, so
 * every recomposition redraws it from its parameters. ProductReviewCard is the only entry point.
 * It copies the model's fields into plain arguments for two private composables, so neither of
 * them depends on the model type. ProductContents draws a header row with the category image,
 * brand, name, category badge and product thumbnail. ReviewContents draws the review summary:
 * rating, date, text, a like-count badge and an optional first review image.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import image.ImageSize
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.productlist.ProductThumbnail
import kr.co.valrazo.designsystem.component.productlist.Thumbnail
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.dropShadow
import palette.AppColors
import palette.OverlayColors
import palette.TextColorTokens
import review.ReviewRequest
import shadow.ShadowPosition
import typography.AppTypography
import typography.textStyle

@Composable
internal fun ProductReviewCard(
    product: ReviewRequest.ReviewRequestProduct,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The shadow comes before the background so it is drawn around
    // the white rounded shape. The padding comes after the background so the 20dp inset falls
    // inside the white area. spacedBy puts 12dp between the two sections.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .dropShadow(ShadowPosition.CARD, 16.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The model's thumbnailUrl is passed on as productImageUrl. The rest of the product fields
        // are passed through under the same names.
        ProductContents(
            productName = product.productName,
            productImageUrl = product.thumbnailUrl,
            brandName = product.brandName,
            categoryName = product.categoryName,
            categoryImageUrl = product.categoryImageUrl
        )

        ReviewContents(
            reviewRating = product.reviewRating,
            reviewCreatedAt = product.reviewCreatedAt,
            reviewText = product.reviewText,
            reviewLikes = product.reviewLikes,
            reviewImages = product.reviewImages
        )
    }
}

@Composable
private fun ProductContents(
    productName: String,
    productImageUrl: String,
    brandName: String,
    categoryName: String,
    categoryImageUrl: String,
    modifier: Modifier = Modifier,
) {
    // The outer row has three children. Only the middle column has a weight, so the 32dp category
    // image and the 64dp thumbnail keep their fixed sizes and the text takes whatever width is
    // left.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background is applied before the padding, so the rounded backdrop fills the full
        // 32dp while the image is drawn in the inner 24dp (32 minus 4 on each side). The content
        // description is null.
        CoilImage(
            categoryImageUrl, null,
            ImageSize.S,
            modifier = Modifier
                .size(32.dp)
                .background(AppColors.imageBackground, RoundedCornerShape(12.dp))
                .padding(4.dp)
        )
        // Because of weight(1f), a long brand or product name is ellipsized instead of pushing the
        // thumbnail off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The brand is capped at one line and the product name at two, and both end in an
            // ellipsis when cut.
            Text(
                text = brandName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(
                    AppTypography.caption,
                    TextColorTokens.secondary
                )
            )
            Text(
                text = productName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyle(
                    AppTypography.subtitle,
                    AppColors.productNameText
                )
            )
            // This Column sets no arrangement, so this Spacer alone adds the 2dp gap above the
            // category badge.
            Spacer(modifier = Modifier.size(2.dp))
            Badge(
                BadgeShape.RECTANGLE,
                BadgeSize.S,
                BadgeColor.LIGHT_GRAY,
                text = categoryName
            )
        }
        ProductThumbnail.Thumbnail(
            productImageUrl,
            ProductThumbnail.Type.PRODUCT,
            ProductThumbnail.Spec.Image.Default,
            Modifier.size(64.dp)
        )
    }
}

@Composable
private fun ReviewContents(
    reviewRating: Int,
    reviewCreatedAt: String,
    reviewText: String,
    reviewLikes: Int,
    reviewImages: List<String>,
    modifier: Modifier = Modifier,
) {
    // This block has its own rounded background and a 4dp vertical spacing between the rating row
    // and the content row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.reviewBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                ImageVector.vectorResource(IconSet.Glyph.Score.iconRes),
                null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.scoreIcon
            )

            // The rating is printed as the raw integer, for example 4 becomes "4", with no
            // formatting or scale.
            Text(
                text = reviewRating.toString(),
                style = textStyle(
                    AppTypography.score,
                    TextColorTokens.primary
                )
            )

            // weight(1f) together with TextAlign.End pushes the date to the right edge of the row.
            // reviewCreatedAt is inserted unchanged as the format argument of the string resource
            // and is never parsed.
            Text(
                text = stringResource(R.string.first_review_date, reviewCreatedAt),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = textStyle(
                    AppTypography.caption,
                    TextColorTokens.tertiary
                )
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take the width left over after the image. When there
            // are no review images it spans the whole row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = reviewText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle(
                        AppTypography.body,
                        TextColorTokens.primary
                    )
                )

                // reviewLikes is passed as the format argument of the like-count string resource,
                // so zero likes still shows a badge.
                Badge(
                    BadgeShape.RECTANGLE,
                    BadgeSize.S,
                    BadgeColor.LIGHT_GRAY,
                    text = stringResource(R.string.review_react_count, reviewLikes)
                )
            }

            // An empty image list renders nothing here, and the text column then fills the row.
            if (reviewImages.isNotEmpty()) {
                // Clipping the Box rounds the corners of both the image and the count overlay
                // drawn on top of it.
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(8.dp))
                ) {
                    // Only the first URL is loaded, at a fixed 64dp.
                    CoilImage(
                        reviewImages.first(), null,
                        ImageSize.S, modifier = Modifier.size(64.dp)
                    )
                    // Shows the total image count over the first image
                    if (reviewImages.size > 1) {
                        // A single image gets no overlay. With three images, "3" appears at the
                        // bottom-end corner on a dimmed background.
                        Text(
                            text = reviewImages.size.toString(),
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .background(OverlayColors.dim)
                                .padding(
                                    horizontal = 6.dp,
                                    vertical = 1.dp
                                ),
                            style = textStyle(
                                AppTypography.caption,
                                AppColors.imageCountText
                            )
                        )
                    }
                }
            }
        }
    }
}
