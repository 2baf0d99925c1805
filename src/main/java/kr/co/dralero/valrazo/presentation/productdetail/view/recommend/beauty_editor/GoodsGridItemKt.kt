/*
 * Builds a grid product card as a top-aligned column: image, an optional badge row, brand and
 * name, rating, then price. Only the thumbnail, name, rating, review count and price are required.
 * The other arguments have defaults, and the defaults for goodsBadges and discountRate hide the
 * badge row and the rate badge. Every part draws from the arguments alone, and the card holds no
 * state of its own.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.beauty_editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.productlist.DiscountPrice
import kr.co.valrazo.designsystem.component.productlist.DiscountRateBadge
import kr.co.valrazo.designsystem.component.productlist.ProductDiscount
import kr.co.valrazo.designsystem.component.productlist.ProductImage
import kr.co.valrazo.designsystem.component.productlist.ProductInfo
import kr.co.valrazo.designsystem.component.productlist.ProductItem
import kr.co.valrazo.designsystem.component.productlist.ProductItem.DiscountType
import kr.co.valrazo.designsystem.component.productlist.ProductItem.ImageLayout
import kr.co.valrazo.designsystem.component.productlist.ProductItem.ProductStyle
import kr.co.valrazo.designsystem.component.productlist.ProductItem.ProductType
import kr.co.valrazo.designsystem.component.productlist.ReviewRating
import kr.co.valrazo.designsystem.foundation.spacing.Spacer
import kr.co.valrazo.designsystem.foundation.spacing.Spacing

/**
 * The caller's modifier is applied only to the outer column; inner parts use fresh Modifiers, so
 * it cannot change their sizing.
 */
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
    discountRate: Int = 0,
) {
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image is fixed to goods type, grid layout and outline style; stampImageUrl and
        // isSoldOut pass straight through.
        ProductItem.ProductImage(
            imageUrl = thumbnailImageUrl,
            type = ProductType.GOODS,
            layout = ImageLayout.Grid,
            style = ProductStyle.OUTLINE,
            stampImageUrl = stampImageUrl,
            isSoldOut = isSoldOut
        )

        // This 8dp gap below the image is always present, with or without badges.
        Spacer(Spacing.SPACING_8)

        // With no badges, neither the row nor its trailing 8dp spacer is emitted, so the brand and
        // name sit 8dp below the image. Otherwise the layout runs image, 8dp, badges, 8dp, then
        // brand and name.
        if (goodsBadges.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Each string becomes a small deep-red capsule badge. FlowRow wraps them onto new
                // lines with 4dp spacing on both axes, so a long list adds height to the card.
                goodsBadges.forEach { goodsBadge ->
                    Badge(
                        shape = BadgeShape.CAPSULE,
                        size = BadgeSize.S,
                        color = BadgeColor.DEEP_RED,
                        text = goodsBadge
                    )
                }
            }
            Spacer(Spacing.SPACING_8)
        }

        ProductItem.ProductInfo(
            brandName = brandName,
            productName = productName,
            modifier = Modifier.fillMaxWidth(),
        )

        // The rating Float and the count pass through unchanged; no rounding or range check
        // happens here.
        ProductItem.ReviewRating(
            rating = reviewAverage,
            reviewCount = reviewCount
        )

        // The price slot fills the card width, with a 4dp gap above it from the rating.
        ProductItem.ProductDiscount(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp).wrapContentHeight(),
            priceSection = {
                FlowRow(
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The rate badge appears only for strictly positive values: 15 shows it, while
                    // 0 (the default) or a negative value leaves the price alone.
                    if (discountRate > 0) {
                        ProductItem.Discount.DiscountRateBadge(
                            discountRate = discountRate,
                            modifier = Modifier.align(Alignment.CenterVertically)
                        )
                    }

                    // The price is always shown with the DISCOUNT type, whether or not a rate
                    // badge precedes it. Both items are centred vertically in their shared row,
                    // 2dp apart.
                    ProductItem.DiscountPrice(
                        discountType = DiscountType.DISCOUNT,
                        price = discountPrice,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            },
        )
    }
}
