/*
 * Renders one product row for the category explore list, with a thumbnail on the left and a text
 * column on the right. The column stacks optional labels (recommendation, award, discontinued
 * badge), the name with brand, the rating, a price block, a one-line strip of review topic badges
 * and a more-products entry. Each part is shown only when its input is present. The price block
 * prefers the purchasable goods price over the plain product price. Nothing is remembered between
 * recompositions: every branch is decided from the parameters, and the only callback passed
 * through is onMoreProductsClick.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore.view.component.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import badge.BadgeColor
import badge.BadgeShape
import badge.BadgeSize
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.badge.BadgeDimens
import kr.co.valrazo.designsystem.component.productlist.Capacity
import kr.co.valrazo.designsystem.component.productlist.DashPrice
import kr.co.valrazo.designsystem.component.productlist.DiscountRate
import kr.co.valrazo.designsystem.component.productlist.Label
import kr.co.dralero.valrazo.presentation.category.category_explore.view.component.list.MoreProducts
import kr.co.valrazo.designsystem.component.productlist.Name
import kr.co.valrazo.designsystem.component.productlist.Placeholder
import kr.co.valrazo.designsystem.component.productlist.Point
import kr.co.valrazo.designsystem.component.productlist.PriceContainer
import kr.co.valrazo.designsystem.component.productlist.ProductListItemContent
import kr.co.valrazo.designsystem.component.productlist.ProductPrice
import kr.co.valrazo.designsystem.component.productlist.Rating
import kr.co.valrazo.designsystem.component.productlist.Thumbnail
import kr.co.valrazo.designsystem.component.productlist.appendHighlight
import kr.co.valrazo.designsystem.foundation.icon.DesignIcon
import kr.co.valrazo.designsystem.foundation.spacing.Space
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import theme.ColorPalette

/**
 * Blank or null optional strings hide their section. A brandName of "" is passed to Name
 * unchanged. Prices, rates and points are plain Ints, and most of them are shown only when above
 * zero. The exception is goodsPrice, which is checked only for null.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductListItem(
    thumbnailImageUrl: String,
    productName: String,
    reviewAverage: Float,
    reviewCount: Int,
    modifier: Modifier = Modifier,

    // 추천 이유
    recommendationReason: String? = null,

    // 어워드 이름
    awardInfo: String? = null,

    // 단종 상품 여부
    isObsolete: Boolean = false,

    brandName: String = "",
    productPrice: Int? = null,
    productCapacity: String? = null,
    // 구매가능 정보가 오는 경우
    goodsPrice: Int? = null,
    goodsCapacity: String? = null,
    goodsDiscountRate: Int? = null,

    expectedPointEarned: Int? = null,

    // 리뷰 토픽
    reviewTopics: List<ReviewTopic> = emptyList(),

    // 상품 더보기 컴포넌트
    moreProducts: MoreProducts? = null,
    onMoreProductsClick: () -> Unit = {},
) {
    // Vertical centering keeps the thumbnail in the middle of the column, however many optional
    // rows the column grows to.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProductListItemContent.Thumbnail(
            imageUrl = thumbnailImageUrl,
            type = ProductListItemContent.ThumbnailType.PRODUCT,
            size = ProductListItemContent.Size.Thumbnail.Medium,
            outline = ProductListItemContent.Outline.NO_OUTLINE,
        )

        // The 12dp start padding is the only gap between the thumbnail and the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp)
                .wrapContentHeight(),
        ) {
            // isNullOrBlank hides a whitespace-only reason too. It also smart-casts
            // recommendationReason to a non-null String for appendHighlight.
            if (!recommendationReason.isNullOrBlank()) {
                ProductListItemContent.Info.Label(
                    text = buildAnnotatedString {
                        // Only the recommendation text is bold and carries an icon. The award
                        // label below uses the same highlight colour but has neither.
                        appendHighlight(recommendationReason, ColorPalette.highlight, bold = true)
                    },
                    iconRes = DesignIcon.Fill.SmileFill.iconRes,
                    iconTint = ColorFilter.tint(ColorPalette.highlight),
                )
                Space(Spacing.SPACING_4)
            }
            if (!awardInfo.isNullOrBlank()) {
                ProductListItemContent.Info.Label(
                    text = buildAnnotatedString {
                        appendHighlight(awardInfo, ColorPalette.highlight)
                    },
                )
                Space(Spacing.SPACING_4)
            }
            // 구매 정보나 상품 더보기가 있으면 단종 배지를 표시하지 않음
            val hasGoodsOrMoreProducts = goodsPrice != null || moreProducts != null
            // The discontinued badge is suppressed once purchase data or a more-products entry
            // exists. For example, isObsolete = true with goodsPrice = 12000 shows no badge.
            if (isObsolete && !hasGoodsOrMoreProducts) {
                Badge(
                    shape = BadgeShape.RECTANGLE,
                    size = BadgeSize.S,
                    color = BadgeColor.DEEP_GRAY,
                    text = "단종",
                )
                Space(Spacing.SPACING_4)
            }
            ProductListItemContent.Name(
                text = productName,
                modifier = Modifier
                    .fillMaxWidth(),
                brand = brandName,
            )
            ProductListItemContent.Rating(
                average = reviewAverage,
                count = reviewCount,
            )
            // These flags decide which price branch runs and whether the block appears at all. A
            // productPrice of 0 or below counts as absent, but a goodsPrice of 0 still counts as
            // present.
            val goodsPriceVisible = goodsPrice != null
            val productPriceVisible = productPrice != null && productPrice > 0
            val productCapacityVisible = !productCapacity.isNullOrBlank()
            // If all three flags are false, the whole price block is skipped, and the point row
            // nested inside it is skipped as well.
            if (goodsPriceVisible || productPriceVisible || productCapacityVisible) {
                ProductListItemContent.PriceContainer(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .wrapContentHeight(),
                ) {
                    // The pieces wrap onto a new line when the column is too narrow. A 2dp gap
                    // separates items on a line, with no gap between lines.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                    ) {
                        if (goodsPriceVisible) {
                            // A null rate or a rate of 0 drops the discount badge, so the goods
                            // price starts the row.
                            if (goodsDiscountRate != null && goodsDiscountRate > 0) {
                                ProductListItemContent.Discount.DiscountRate(
                                    rate = goodsDiscountRate,
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                )
                            }
                            // goodsPriceVisible has already established that goodsPrice is
                            // non-null. A local Boolean flag does not smart-cast the parameter,
                            // which is why the !! is needed.
                            ProductListItemContent.ProductPrice(
                                price = goodsPrice!!,
                                type = ProductListItemContent.PriceType.DISCOUNT,
                                modifier = Modifier.align(Alignment.CenterVertically),
                            )
                            if (!goodsCapacity.isNullOrBlank()) {
                                ProductListItemContent.Info.Capacity(
                                    text = goodsCapacity,
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                )
                            }
                        } else {
                            // In the regular-price branch, Placeholder takes the discount slot.
                            // For example, productCapacity "50ml" alone renders Placeholder, "-",
                            // then "50ml".
                            ProductListItemContent.Discount.Placeholder(
                                modifier = Modifier.align(Alignment.CenterVertically),
                            )
                            if (productPriceVisible) {
                                ProductListItemContent.ProductPrice(
                                    price = productPrice!!,
                                    type = ProductListItemContent.PriceType.REGULAR,
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                )
                            } else {
                                // A dash stands in when only the capacity made the block visible.
                                ProductListItemContent.DashPrice(
                                    text = "-",
                                    type = ProductListItemContent.PriceType.REGULAR,
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                )
                            }
                            if (productCapacityVisible) {
                                ProductListItemContent.Info.Capacity(
                                    text = productCapacity!!,
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                )
                            }
                        }
                    }
                }
                // The points row sits under the price row with a 2dp gap. It appears only for
                // values above zero.
                if (expectedPointEarned != null && expectedPointEarned > 0) {
                    ProductListItemContent.Info.Point(
                        value = expectedPointEarned,
                        modifier = Modifier.padding(top = 2.dp),
                    )
                }
            }

            // The row is clipped to the height of one size-M badge. Topics that FlowRow wraps onto
            // later rows are laid out but cut off, so only the first line stays visible.
            if (reviewTopics.isNotEmpty()) {
                // 한 줄 높이로 잘라서 첫 줄의 토픽만 보이게 함
                FlowRow(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .height(BadgeDimens().height(BadgeSize.M))
                        .clipToBounds(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Every topic becomes a badge in list order. Whether it lands on the visible
                    // first line depends on the available width.
                    reviewTopics.forEach { reviewTopic ->
                        Badge(
                            shape = BadgeShape.RECTANGLE,
                            size = BadgeSize.M,
                            color = if (reviewTopic.isPositive) {
                                // Positive topics are mint and all others are gray.
                                BadgeColor.LIGHT_MINT
                            } else {
                                BadgeColor.LIGHT_GRAY
                            },
                            text = reviewTopic.name,
                        )
                    }
                }
            }
            // A null title is passed on as an empty string, while count is forwarded unchanged.
            // The click goes straight to onMoreProductsClick.
            if (moreProducts != null) {
                ProductListItemContent.MoreProducts(
                    title = moreProducts.title.orEmpty(),
                    count = moreProducts.count,
                    modifier = Modifier.padding(top = 12.dp),
                    onClick = onMoreProductsClick,
                )
            }
        }
    }
}
