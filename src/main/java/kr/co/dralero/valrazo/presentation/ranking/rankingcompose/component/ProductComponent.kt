/*
 * Builds the product text block and thumbnail for a ranking list item in Jetpack Compose.
 * ProductInfo reads a RankingProduct and stacks the name, the rating, the price line and an
 * optional count label, using commerce values first and product values as a fallback. The name is
 * drawn as one styled string with an optional obsolete badge. Price and review counts are
 * formatted with the default locale's integer NumberFormat. Thumbnail shows a fixed-size CoilImage
 * that uses the same placeholder painter while loading and on error.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import badge.BadgeColor
import badge.BadgeShape
import badge.BadgeSize
import image.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.dpFromDouble
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.dpFromInt
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.productlist.CountLabel
import kr.co.valrazo.designsystem.component.productlist.CountLabelType
import model.RankingProduct
import placeholder.ProductPlaceholder
import res.R
import java.text.NumberFormat

/**
 * Vertical order is name, 4dp gap, rating, 6dp gap, price line, then the count label; isGoods only
 * affects whether the price line shows its list-price prefix.
 */
@Composable
fun ProductInfo(ranking: RankingProduct, isGoods: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProductName(alias = ranking.brand.alias, productName = ranking.product.name, obsolete = ranking.product.obsolete)

        Spacer(modifier = Modifier.size(4.dp))

        // The rating is shown as whatever its toString produces, with no rounding or formatting
        // here.
        ProductRatingView(rating = ranking.product.rating.toString(), reviewCount = ranking.product.reviewCount)

        Spacer(modifier = Modifier.size(6.dp))

        // The discount rate comes only from commerce, so items without commerce data never show a
        // discount. Price and capacity fall back to the product's own values when commerce is null
        // or its field is null.
        val discountRate = ranking.commerce?.discountRate
        val price = ranking.commerce?.price ?: ranking.product.price
        val capacity = ranking.commerce?.capacity ?: ranking.product.capacity

        ProductPriceView(
            discountRate = discountRate,
            price = price,
            capacity = capacity,
            isCommerce = ranking.product.isCommerce,
            isGoods = isGoods
        )

        // The label appears only for commerce products that have commerce data and a count above
        // zero. The !! calls rely on the null check on the same property earlier in this
        // condition.
        if (ranking.product.isCommerce && ranking.commerce != null && ranking.commerce!!.count > 0) {
            CountLabel(
                type = CountLabelType.Default,
                count = ranking.commerce!!.count,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

/**
 * maxLines defaults to 2, and obsolete defaults to false, which hides the badge.
 */
@Composable
fun ProductName(
    alias: String,
    productName: String,
    maxLines: Int = 2,
    obsolete: Boolean = false
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the name all the width left over after the badge, so a long name is
        // shortened with an ellipsis while the badge stays fully visible.
        AliasAndProductNameView(
            alias = alias,
            productName = productName,
            modifier = Modifier.weight(1f),
            maxLines = maxLines
        )

        if (obsolete) {
            Badge(
                shape = BadgeShape.RECTANGLE,
                size = BadgeSize.S,
                color = BadgeColor.DEEP_GRAY,
                modifier = Modifier.padding(start = 4.dp),
                stringResource(id = R.string.obsolete)
            )
        }
    }
}

@Composable
private fun AliasAndProductNameView(
    modifier: Modifier = Modifier,
    alias: String,
    productName: String,
    maxLines: Int
) {
    val aliasStyle = SpanStyle(color = colorResource(id = R.color.gray4))
    val productNameStyle = SpanStyle(color = colorResource(id = R.color.gray1))
    // Alias and name become one annotated string joined by a space: alias "Brand" and name "Cream"
    // give "Brand Cream", with the alias in gray4 and the name in gray1. An empty alias still
    // leaves the leading space before the name.
    val productNameText = buildAnnotatedString {
        withStyle(aliasStyle) {
            append(alias)
        }

        withStyle(productNameStyle) {
            append(" $productName")
        }
    }

    // maxLines and ellipsis apply to the combined alias-plus-name string, so a long alias takes
    // lines away from the name.
    Text(
        text = productNameText,
        modifier = modifier,
        fontSize = dpFromInt(intValue = 14),
        lineHeight = dpFromInt(intValue = 18),
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        letterSpacing = dpFromDouble(doubleValue = -0.5),
        style = TextStyle(
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )
    )
}

@Composable
fun ProductPriceView(
    discountRate: Int?,
    price: Int?,
    capacity: String?,
    isCommerce: Boolean = false,
    isGoods: Boolean = false
) {
    // A price counts as showable only when it is non-null and above zero; capacity counts only
    // when it is non-null and not blank.
    val isEnableShowPrice = (price != null && price > 0)
    val isEnableShowCapacity = capacity.isNullOrBlank().not()

    // When neither price nor capacity can be shown, the whole row is skipped, including any
    // discount rate.
    if (isEnableShowPrice || isEnableShowCapacity) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a positive rate is drawn; for example, 15 becomes "15% " in the accent color
            // before the price.
            if (discountRate != null && discountRate > 0) {
                Text(
                    text = "$discountRate% ",
                    color = colorResource(id = R.color.accent),
                    fontSize = dpFromInt(intValue = 13),
                    lineHeight = dpFromInt(intValue = 13),
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Normal,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = true)
                    )
                )
            }

            // The else branch adds the "정가 " prefix only when the item is neither commerce nor
            // goods.
            if (isCommerce || isGoods) {
                // 가격 앞에 나오는 '정가'를 표시하지 않음.
            } else {
                Text(
                    text = "정가 ",
                    color = colorResource(id = R.color.gray3),
                    fontSize = dpFromInt(intValue = 12),
                    lineHeight = dpFromInt(intValue = 12),
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Normal,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = true)
                    )
                )
            }
            // The color depends on isCommerce alone, so goods that are not commerce still get the
            // muted gray3.
            val priceTextColor = if (isCommerce.not()) {
                colorResource(id = R.color.gray3)
            } else {
                colorResource(id = R.color.gray1)
            }

            // For example, 12000 becomes "12,000원" in a locale that groups by commas. A missing or
            // zero price shows "-원", which can only happen here when capacity is showable.
            val priceText = if (isEnableShowPrice) {
                "${NumberFormat.getIntegerInstance().format(price)}원"
            } else {
                "-원"
            }

            Text(
                text = priceText,
                color = priceTextColor,
                fontSize = dpFromInt(intValue = 13),
                lineHeight = dpFromInt(intValue = 13),
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = true)
                )
            )

            // Capacity follows the price as a space, the delimiter string resource, a space and
            // the capacity, kept to one ellipsized line.
            if (isEnableShowCapacity) {
                Text(
                    text = " ${stringResource(id = R.string.ranking_capacity_delimiter)} $capacity",
                    color = colorResource(id = R.color.gray3),
                    fontSize = dpFromInt(intValue = 12),
                    lineHeight = dpFromInt(intValue = 12),
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = true)
                    )
                )
            }
        }
    }
}

/**
 * isShopping defaults to false, which leaves the word "리뷰" out of the review count.
 */
@Composable
fun ProductRatingView(
    modifier: Modifier = Modifier,
    rating: String,
    isShopping: Boolean = false,
    reviewCount: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The score icon is decorative, so it has no content description.
        Image(
            painter = painterResource(id = R.drawable.icon_etc_score_point),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )

        Text(
            text = rating,
            modifier = Modifier.padding(start = 2.dp),
            color = colorResource(id = R.color.gray3),
            fontSize = dpFromInt(intValue = 12),
            lineHeight = dpFromInt(intValue = 12),
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            )
        )

        // The count is wrapped in parentheses: 1234 gives "(1,234)", or "(리뷰 1,234)" when
        // isShopping is true.
        Text(
            text = "(${
                if (isShopping) {
                    "리뷰 "
                } else {
                    ""
                }
            }${NumberFormat.getIntegerInstance().format(reviewCount)})",
            modifier = Modifier.padding(start = 2.dp),
            color = colorResource(id = R.color.gray3),
            fontSize = dpFromInt(intValue = 12),
            lineHeight = dpFromInt(intValue = 12),
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            )
        )
    }
}

@Composable
fun Thumbnail(imageUrl: String?) {
    // The same painter serves as both placeholder and error image, so a failed load looks the same
    // as one still in progress.
    val placeholderDrawable = painterResource(id = ProductPlaceholder.drawableRes())
    CoilImage(
        model = imageUrl,
        contentDescription = null,
        imageSize = ImageSize.S,
        modifier = Modifier
            .size(72.dp),
        placeholder = placeholderDrawable,
        error = placeholderDrawable
    )
}
