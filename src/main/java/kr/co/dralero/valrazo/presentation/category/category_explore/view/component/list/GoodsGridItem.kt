/*
 * Draws one product cell for the category explore grid as a single column: thumbnail, optional
 * badges and recommendation reason, name and reviews, a two-row price block, then optional points
 * and a more-products button. Each optional section is hidden by its parameter's default value
 * (empty list, blank or null text, zero, null object), so callers pass only what a product
 * actually has. A spacing box is emitted only together with the section it follows, so a hidden
 * section leaves no gap behind it.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore.view.component.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import colors.AppColors
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.productlist.DiscountRate
import kr.co.valrazo.designsystem.component.productlist.ExpectedPoint
import kr.co.valrazo.designsystem.component.productlist.FreeDelivery
import kr.co.valrazo.designsystem.component.productlist.IconText
import kr.co.valrazo.designsystem.component.productlist.MoreProductsButton
import kr.co.valrazo.designsystem.component.productlist.Price
import kr.co.valrazo.designsystem.component.productlist.PriceContainer
import kr.co.valrazo.designsystem.component.productlist.ProductList
import kr.co.valrazo.designsystem.component.productlist.ProductName
import kr.co.valrazo.designsystem.component.productlist.ReviewInfo
import kr.co.valrazo.designsystem.component.productlist.SpecialInfoLabel
import kr.co.valrazo.designsystem.component.productlist.Thumbnail
import kr.co.valrazo.designsystem.component.productlist.appendHighlightedText
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.SpacingBox
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSize
import specialinfo.SpecialInfo
import specialinfo.emptySpecialInfo

/**
 * The opt-in is needed for FlowRow, which the Compose layout library marks as experimental.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GoodsGridItem(
    thumbnailImageUrl: String,
    productName: String,
    reviewAverage: Float,
    reviewCount: Int,
    discountPrice: Int,
    modifier: Modifier = Modifier,
    brandName: String = "",
    stampImageUrl: String = "",
    isSoldOut: Boolean = false,
    goodsBadges: List<String> = emptyList(),
    recommendationReason: String? = null,
    specialInfo: SpecialInfo = emptySpecialInfo(),
    isFreeDelivery: Boolean = false,
    discountRate: Int = 0,
    consumerPrice: Int = 0,
    expectedPointEarned: Int = 0,
    moreProducts: MoreProducts? = null,
    onMoreProductsClick: () -> Unit = {}
) {
    // The cell fills the width the grid gives it, and its height depends on which optional
    // sections are shown.
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        ProductList.Thumbnail(
            thumbnailImageUrl,
            ProductList.ThumbnailType.GOODS,
            ProductList.ThumbnailSize.Grid,
            style = ProductList.ThumbnailStyle.OUTLINE,
            stampImageUrl = stampImageUrl,
            isSoldOut = isSoldOut
        )
        SpacingBox(spacing = SpacingSize.SPACING_8)

        // Badges wrap onto new lines when they overflow the width. Each string is drawn as given,
        // so a repeated entry shows up twice.
        if (goodsBadges.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
            ) {
                goodsBadges.forEach { badge ->
                    Badge(
                        text = badge,
                        shape = BadgeShape.CAPSULE,
                        size = BadgeSize.S,
                        color = BadgeColor.DEEP_RED
                    )
                }
            }
            SpacingBox(spacing = SpacingSize.SPACING_8)
        }

        // Null, empty and whitespace-only reasons all skip this section. The check also
        // smart-casts the value to a non-null String for the call below.
        if (!recommendationReason.isNullOrBlank()) {
            val reasonText = buildAnnotatedString {
                // The whole reason is highlighted in the highlight color. The icon is tinted with
                // the same color so the icon and text match.
                appendHighlightedText(recommendationReason, AppColors.highlight, true)
            }
            ProductList.Info.IconText(
                reasonText,
                iconRes = IconSet.Icon.SmileFill.iconRes,
                iconColorFilter = ColorFilter.tint(AppColors.highlight)
            )
            SpacingBox(spacing = SpacingSize.SPACING_4)
        }

        ProductList.ProductName(
            text = productName,
            brandName = brandName,
            modifier = Modifier.fillMaxWidth()
        )

        ProductList.ReviewInfo(
            average = reviewAverage,
            count = reviewCount
        )

        ProductList.PriceContainer(
            Modifier.fillMaxWidth().padding(top = 4.dp).wrapContentHeight()
        ) {
            // The upper row appears when either condition holds. For example, an empty specialInfo
            // with discountRate 15 still shows the row. The label call inside receives specialInfo
            // even when it is empty.
            if (!specialInfo.isEmpty() || discountRate > 0) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                ) {
                    ProductList.Benefit.SpecialInfoLabel(
                        specialInfo,
                        Modifier.align(Alignment.CenterVertically)
                    )
                    // consumerPrice is read only when there is a discount. With discountRate at 0,
                    // its default of 0 is never shown.
                    if (discountRate > 0) {
                        ProductList.Price(
                            consumerPrice,
                            ProductList.PriceType.CONSUMER,
                            Modifier.align(Alignment.CenterVertically)
                        )
                    }
                }
            }

            // This row is always drawn. discountPrice is shown even when discountRate is 0, so it
            // serves as the selling price in every case.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // A discount rate of zero or below hides the rate, the same test that hides the
                // consumer price above.
                if (discountRate > 0) {
                    ProductList.Benefit.DiscountRate(
                        discountRate,
                        Modifier.align(Alignment.CenterVertically)
                    )
                }
                ProductList.Price(
                    discountPrice,
                    ProductList.PriceType.DISCOUNT,
                    Modifier.align(Alignment.CenterVertically)
                )
                // The free-delivery label is added at the end of the price row only when the flag
                // is set.
                if (isFreeDelivery) {
                    ProductList.Info.FreeDelivery(
                        0,
                        Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
        }

        // Zero and negative point values both hide this line.
        if (expectedPointEarned > 0) {
            ProductList.Info.ExpectedPoint(
                expectedPointEarned,
                Modifier.padding(top = 2.dp)
            )
        }

        // A null title is passed on as an empty string, while the count is passed through
        // unchanged. The default click handler does nothing.
        if (moreProducts != null) {
            ProductList.MoreProductsButton(
                moreProducts.title ?: "",
                moreProducts.count,
                Modifier.padding(top = 12.dp),
                onMoreProductsClick
            )
        }
    }
}
