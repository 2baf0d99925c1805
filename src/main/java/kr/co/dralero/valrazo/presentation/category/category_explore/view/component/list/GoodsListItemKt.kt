/*
 * Two stateless Compose list rows for goods, each with a thumbnail on the left and a column of
 * product details filling the rest of the width. NormalGoodsListItem builds the full entry from
 * top to bottom: badges, recommendation reason, title, rating, a two-row price block, expected
 * points and a more-products button, with each optional part shown only when its parameter passes
 * a check. SampleGoodsListItem reuses the same thumbnail and title but shows only a sample tag and
 * the sale price. All data arrives through parameters, and the only callback is
 * onMoreProductsClick.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore.view.component.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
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
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.productlist.DiscountRate
import kr.co.valrazo.designsystem.component.productlist.ExpectedPoint
import kr.co.valrazo.designsystem.component.productlist.FreeDelivery
import kr.co.valrazo.designsystem.component.productlist.IconText
import kr.co.valrazo.designsystem.component.productlist.MoreProductsButton
import kr.co.valrazo.designsystem.component.productlist.Price
import kr.co.valrazo.designsystem.component.productlist.PriceSection
import kr.co.valrazo.designsystem.component.productlist.ProductList
import kr.co.valrazo.designsystem.component.productlist.ProductTitle
import kr.co.valrazo.designsystem.component.productlist.Rating
import kr.co.valrazo.designsystem.component.productlist.SampleTag
import kr.co.valrazo.designsystem.component.productlist.SpecialInfoTags
import kr.co.valrazo.designsystem.component.productlist.Thumbnail
import kr.co.valrazo.designsystem.component.productlist.appendHighlightedText
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.Space
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSize
import specialinfo.SpecialInfo
import specialinfo.defaultSpecialInfo
import tokens.TextColorTokens

/**
 * The opt-in is required because FlowRow, used for the badge and price rows, belongs to the
 * experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NormalGoodsListItem(
    thumbnailImageUrl: String,
    productName: String,
    reviewAverage: Float,
    reviewCount: Int,
    discountPrice: Int,
    modifier: Modifier = Modifier,
    recommendationReason: String? = null,
    brandName: String = "",
    stampImageUrl: String = "",
    isSoldOut: Boolean = false,
    goodsBadges: List<String> = emptyList(),
    specialInfo: SpecialInfo = defaultSpecialInfo(),
    isFreeDelivery: Boolean = false,
    discountRate: Int = 0,
    consumerPrice: Int = 0,
    expectedPointEarned: Int = 0,
    moreProducts: MoreProducts? = null,
    onMoreProductsClick: () -> Unit = {},
) {
    // The caller's modifier is applied first, so outer padding or click handling wraps the whole
    // row, including the thumbnail.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail is measured before the Column, so the details Column's fillMaxWidth only
        // receives whatever width is left after the fixed-height thumbnail.
        ProductList.Thumbnail(
            imageUrl = thumbnailImageUrl,
            placeholder = ProductList.PlaceholderType.GOODS,
            height = ProductList.ThumbnailSize.Height.Normal,
            stampOutline = ProductList.StampOutline.NO_OUTLINE,
            stampUrl = stampImageUrl,
            isSoldOut = isSoldOut,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty badge list skips both the FlowRow and the 8dp spacer, so no stray gap
            // appears above the content. Each string becomes its own DEEP_RED capsule badge, and
            // duplicates are drawn twice.
            if (goodsBadges.isNotEmpty()) {
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    goodsBadges.forEach { badgeText ->
                        Badge(
                            shape = BadgeShape.CAPSULE,
                            size = BadgeSize.S,
                            color = BadgeColor.DEEP_RED,
                            text = badgeText,
                        )
                    }
                }

                Space(
                    size = SpacingSize.SPACING_8,
                )
            }

            // Null, empty and whitespace-only reasons all skip this block along with its 4dp
            // spacer, so for example "  " shows nothing.
            if (!recommendationReason.isNullOrBlank()) {
                // The reason is wrapped in an AnnotatedString because IconText takes styled text,
                // and the same highlight color token tints both the text and the smile icon.
                val text = buildAnnotatedString {
                    appendHighlightedText(
                        recommendationReason,
                        TextColorTokens.highlight(),
                        true,
                    )
                }
                ProductList.Info.IconText(
                    text = text,
                    icon = IconSet.Icon.SmileFill.iconRes,
                    iconColor = ColorFilter.tint(TextColorTokens.highlight()),
                )
                Space(
                    size = SpacingSize.SPACING_4,
                )
            }

            ProductList.ProductTitle(
                productName = productName,
                modifier = Modifier.fillMaxWidth(),
                brandName = brandName,
            )

            ProductList.Rating(
                rating = reviewAverage,
                reviewCount = reviewCount,
            )

            ProductList.PriceSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .wrapContentHeight(),
            ) {
                // The upper price row appears when there are special-info tags or a positive
                // discount. For example, discountRate 15 with empty specialInfo still shows the
                // row, holding the struck consumer price, while discountRate 0 with empty
                // specialInfo removes the row entirely.
                if (!specialInfo.isEmpty() || discountRate > 0) {
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                    ) {
                        // SpecialInfoTags is called whenever this row exists, including when only
                        // the discount caused it to show, so any handling of empty specialInfo
                        // falls to that component.
                        ProductList.Tag.SpecialInfoTags(
                            specialInfo = specialInfo,
                            modifier = Modifier.align(Alignment.CenterVertically),
                        )
                        // The consumer (original) price is only meaningful next to a discount, so
                        // it is tied to discountRate and not to consumerPrice. With discountRate
                        // 10 and consumerPrice 20000, the value 20000 is shown here and
                        // discountPrice is shown below.
                        if (discountRate > 0) {
                            ProductList.Price(
                                totalPrice = consumerPrice,
                                priceDisplayType = ProductList.PriceDisplayType.CONSUMER,
                                modifier = Modifier.align(Alignment.CenterVertically),
                            )
                        }
                    }
                }
                // The lower row always renders and always shows discountPrice as the sale price,
                // even when there is no discount. Items inside it are centered vertically so the
                // rate tag, price and delivery marker line up despite their different heights.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                ) {
                    // Zero and negative rates are both treated as "no discount", which matches the
                    // check on the upper row.
                    if (discountRate > 0) {
                        ProductList.Tag.DiscountRate(
                            discountRate = discountRate,
                            modifier = Modifier.align(Alignment.CenterVertically),
                        )
                    }
                    ProductList.Price(
                        totalPrice = discountPrice,
                        priceDisplayType = ProductList.PriceDisplayType.DISCOUNT,
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )

                    // The free-delivery marker shares the sale-price FlowRow, so on a narrow width
                    // it wraps onto the next line instead of squeezing the price.
                    if (isFreeDelivery) {
                        ProductList.Info.FreeDelivery(
                            0,
                            modifier = Modifier.align(Alignment.CenterVertically),
                        )
                    }
                }
            }

            // Points are shown only for a positive value, so a value of 0 or below hides the line.
            if (expectedPointEarned > 0) {
                ProductList.Info.ExpectedPoint(
                    pointValue = expectedPointEarned,
                    modifier = Modifier.padding(top = 2.dp),
                )
            }

            // A null moreProducts hides the button. A present moreProducts with a null title still
            // shows the button with empty text, and the click is passed straight through to
            // onMoreProductsClick.
            if (moreProducts != null) {
                ProductList.MoreProductsButton(
                    moreProductsText = moreProducts.title ?: "",
                    moreProductsTextIconRes = moreProducts.iconRes,
                    modifier = Modifier.padding(top = 12.dp),
                    onClick = onMoreProductsClick,
                )
            }
        }
    }
}

/**
 * This is a reduced row for sample goods. It takes no rating, badges, discount or callback, so the
 * sample tag and the sale price are the only price information it can show.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SampleGoodsListItem(
    thumbnailImageUrl: String,
    productName: String,
    discountPrice: Int,
    modifier: Modifier = Modifier,
    brandName: String = "",
    stampImageUrl: String = "",
    isSoldOut: Boolean = false,
) {
    // The outer Row and the thumbnail use the same settings as NormalGoodsListItem, so sample and
    // normal rows line up when they are mixed in one list.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProductList.Thumbnail(
            imageUrl = thumbnailImageUrl,
            placeholder = ProductList.PlaceholderType.GOODS,
            height = ProductList.ThumbnailSize.Height.Normal,
            stampOutline = ProductList.StampOutline.NO_OUTLINE,
            stampUrl = stampImageUrl,
            isSoldOut = isSoldOut,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProductList.ProductTitle(
                productName = productName,
                modifier = Modifier.fillMaxWidth(),
                brandName = brandName,
            )

            // Unlike the normal item, there is no PriceSection wrapper here. The 4dp top padding
            // sits on the FlowRow itself, and the price wraps below the sample tag if the width is
            // too small to fit both.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                ProductList.Tag.SampleTag(
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                ProductList.Price(
                    totalPrice = discountPrice,
                    priceDisplayType = ProductList.PriceDisplayType.DISCOUNT,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
            }
        }
    }
}
