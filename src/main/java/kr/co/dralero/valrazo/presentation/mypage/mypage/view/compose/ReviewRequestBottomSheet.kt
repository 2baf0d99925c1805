/*
 * Builds a bottom sheet that asks the user to review a product, with one of two layouts depending
 * on whether the product is a ReviewRequestProduct.Purchased. ReviewRequestBottomSheet sets the
 * order of the parts. A purchased item shows the title, then the star row, then a side-by-side
 * product row; any other kind shows the title, then a centred product block, then the stars. Every
 * variant ends with the same call-to-action row. Both callbacks are passed straight through, and
 * onClickReviewWrite fires from the stars as well as from the main button, so the sheet keeps no
 * state beyond the sheetState it is given.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import buttons.ButtonSize
import buttons.ButtonState
import buttons.ButtonType
import buttons.TextButtonSize
import buttons.TextButtonState
import buttons.TextButtonType
import colors.StarEmpty
import colors.StarFilled
import colors.TextColorTokens
import kr.co.dralero.valrazo.R
import kr.co.valrazo.designsystem.extentions.noRippleClickable
import kr.co.valrazo.designsystem.component.button.HDSButton
import kr.co.valrazo.designsystem.component.button.HDSTextButton
import kr.co.valrazo.designsystem.component.productlist.ProductImage
import kr.co.valrazo.designsystem.component.productlist.ProductListItem
import kr.co.valrazo.designsystem.component.productlist.ProductText
import kr.co.valrazo.designsystem.component.title.HDSTitle
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.HDSSpacer
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.template.bottomSheet.HDSBottomSheet
import kr.co.valrazo.designsystem.template.bottomSheet.HDSBottomSheetState
import mypage.ReviewRequestProduct
import titles.TitleSize
import titles.TitleStyle
import typography.TypographyTokens
import typography.textStyle

/**
 * 리뷰 작성 요청 바텀시트.
 *
 * @param sheetState 바텀시트 상태
 * @param product 바텀시트에 표시할 제품 정보
 * @param onClickDismiss7days 7일간 보지 않기 클릭
 * @param onClickReviewWrite 리뷰 작성 버튼 또는 별점 클릭
 */
@Composable
fun ReviewRequestBottomSheet(
    sheetState: HDSBottomSheetState,
    product: ReviewRequestProduct,
    onClickDismiss7days: () -> Unit,
    onClickReviewWrite: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HDSBottomSheet(
        sheetState = sheetState,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Purchased sheets get 24dp above the title; other kinds get none here and keep only
            // the 16dp below it.
            val productTitleTopPadding = if (product is ReviewRequestProduct.Purchased) {
                24.dp
            } else {
                0.dp
            }

            SheetTitle(
                product = product,
                modifier = Modifier
                    .padding(top = productTitleTopPadding, bottom = 16.dp)
            )

            // This branch also decides order: purchased items show the stars before the product,
            // while other kinds show the product first.
            if (product is ReviewRequestProduct.Purchased) {
                // A null reviewRating is shown as 0, so all five stars appear empty.
                ReviewRating(
                    rating = product.reviewRating ?: 0,
                    onClick = onClickReviewWrite,
                )

                HDSSpacer(Spacing.SPACING_32)

                PurchasedProductInfo(
                    product,
                    Modifier.padding(horizontal = 20.dp),
                )
            } else {
                ProductInfo(
                    product = product,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                )

                // Here product is not smart-cast to Purchased, so reviewRating is read from the
                // base type; a null value again maps to 0 empty-filled stars.
                ReviewRating(
                    rating = product.reviewRating ?: 0,
                    onClick = onClickReviewWrite,
                )
            }

            // The call-to-action row comes after a 24dp gap in both layouts.
            HDSSpacer(Spacing.SPACING_24)

            ReviewRequestCta(
                onClickDismiss7days = onClickDismiss7days,
                onClickReviewWrite = onClickReviewWrite,
            )
        }
    }
}

/**
 * Draws five stars, filling them up to rating. The whole row is a single tap target without ripple
 * that calls onClick, so no single star can be picked on its own.
 */
@Composable
private fun ReviewRating(
    rating: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .noRippleClickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // 별 5개 중 rating 개수만큼 채워서 표시
        for (index in 0 until 5) {
            // For example, rating 3 fills indices 0, 1 and 2 and leaves 3 and 4 empty. Any value
            // of 5 or more fills all five, and 0 or less fills none.
            val isStarFilled = index < rating
            val starBodyColor = if (isStarFilled) {
                StarFilled
            } else {
                StarEmpty
            }

            // contentDescription is null, so the stars carry no accessibility label.
            Icon(
                imageVector = ImageVector.vectorResource(id = IconSet.IconType.Score.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(size = 32.dp),
                tint = starBodyColor,
            )
        }
    }
}

/**
 * Lays out a small secondary text button that calls onClickDismiss7days beside a primary XL button
 * that calls onClickReviewWrite.
 */
@Composable
private fun ReviewRequestCta(
    onClickDismiss7days: () -> Unit,
    onClickReviewWrite: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HDSTextButton(
            stringResource(id = R.string.dismiss_7_days),
            TextButtonType.Secondary,
            TextButtonSize.S,
            TextButtonState.Enabled,
            onClick = onClickDismiss7days,
        )

        // Modifier.weight(1f) stretches this button over whatever width the unweighted text button
        // leaves in the row.
        HDSButton(
            ButtonType.Primary,
            ButtonSize.XL,
            ButtonState.Enabled,
            Modifier.weight(1f),
            stringResource(id = R.string.my_page_review_write_cta),
            onClick = onClickReviewWrite,
        )
    }
}

/**
 * Chooses the title text and its styling from the kind of product.
 */
@Composable
private fun SheetTitle(product: ReviewRequestProduct, modifier: Modifier = Modifier) {
    // For Purchased, a null reviewRating selects the first-review string and a non-null one
    // selects the draft string, and both are formatted with the purchase month. Ordered and Owned
    // get fixed strings, and any other subtype falls to else with an empty title.
    val title = when {
        product is ReviewRequestProduct.Purchased && product.reviewRating == null -> {
            stringResource(
                id = R.string.rewrite_first_review_request_title,
                product.purchaseDate.month,
            )
        }

        product is ReviewRequestProduct.Purchased && product.reviewRating != null -> {
            stringResource(
                id = R.string.rewrite_draft_review_request_title,
                product.purchaseDate.month,
            )
        }

        product is ReviewRequestProduct.Ordered -> {
            stringResource(id = R.string.my_page_review_write_order_product_title)
        }

        product is ReviewRequestProduct.Owned -> {
            stringResource(id = R.string.my_page_review_write_my_product_title)
        }

        else -> ""
    }
    // Purchased titles are plain Text with heading typography, while all others use HDSTitle at
    // size M with the basic style.
    if (product is ReviewRequestProduct.Purchased) {
        Text(
            text = title,
            style = textStyle(TypographyTokens.heading, TextColorTokens.primary),
            modifier = modifier,
        )
    } else {
        HDSTitle(
            title,
            TitleSize.M,
            modifier,
            TitleStyle.Basic,
        )
    }
}

/** A bought product beside its image: brand and name, the day it was bought under them. */
@Composable
private fun PurchasedProductInfo(
    product: ReviewRequestProduct.Purchased,
    modifier: Modifier = Modifier,
) {
    // Image and text sit side by side, 12dp apart and vertically centred.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProductListItem.ProductImage(
            product.thumbnailUrl,
            ProductListItem.ImageType.PRODUCT,
            ProductListItem.Image.Size.Standard,
            style = ProductListItem.ImageStyle.OUTLINE,
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            ProductListItem.ProductText(
                product.brandName,
                productName = product.productName,
            )
            // The date is rendered through toString(), so its format is whatever the purchaseDate
            // type prints.
            Text(
                text = product.purchaseDate.toString(),
                style = textStyle(TypographyTokens.description, TextColorTokens.secondary),
            )
        }
    }
}

/**
 * Stacks the image over the brand and name, centred, with no purchase date. It accepts the base
 * type, but the sheet calls it only for products that are not Purchased.
 */
@Composable
private fun ProductInfo(
    product: ReviewRequestProduct,
    modifier: Modifier = Modifier,
) {
    // Items are 12dp apart; the caller adds 20dp horizontal and 16dp vertical padding around the
    // block.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ProductListItem.ProductImage(
            product.thumbnailUrl,
            ProductListItem.ImageType.PRODUCT,
            ProductListItem.Image.Size.Standard,
            style = ProductListItem.ImageStyle.OUTLINE,
        )

        ProductListItem.ProductText(
            product.brandName,
            productName = product.productName,
        )
    }
}
