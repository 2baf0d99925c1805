/*
 * Text pieces for a product's buying details, each styled from a ProductListSamples.BuyInfo
 * model's typography and colours and kept to one line. Amounts are grouped with "%,d" in the
 * default locale, and AddInfoText wraps a plain string so that it goes through the same
 * icon-and-text row as AddInfoAnnotatedText.
 */
package kr.co.valrazo.designsystem.component.productlist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

/** A buying detail such as the capacity. */
@Composable
fun PriceInfoItem(model: ProductListSamples.BuyInfo, price: String, modifier: Modifier = Modifier) {
    // No overflow is set, so text past one line is clipped rather than ellipsized, unlike
    // AddInfoAnnotatedText and PointBadge.
    Text(text = price, modifier = modifier, style = model.textTypography.textStyle(model.textColor), maxLines = 1)
}

/** The shipping fee: 0 reads as free shipping, any other fee as its amount in won. */
@Composable
fun ShippingFee(model: ProductListSamples.BuyInfo, fee: Int, modifier: Modifier = Modifier) {
    // For fee 3000 this gives "배송비 3,000원".
    val text = if (fee == 0) "무료배송" else "배송비 ${"%,d".format(fee)}원"
    Text(text = text, modifier = modifier, style = model.textTypography.textStyle(model.textColor), maxLines = 1)
}

/**
 * Shows the given text as is, styled and clipped like ShippingFee.
 */
@Composable
fun ShippingCondition(model: ProductListSamples.BuyInfo, text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = model.textTypography.textStyle(model.textColor), maxLines = 1)
}

/** One line of extra information, with an optional icon before it. */
@Composable
fun AddInfoText(
    model: ProductListSamples.BuyInfo,
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
) {
    // The plain string becomes an AnnotatedString without spans, and no icon tint is passed.
    AddInfoAnnotatedText(model = model, text = AnnotatedString(text), modifier = modifier, iconRes = iconRes)
}

@Composable
fun AddInfoAnnotatedText(
    model: ProductListSamples.BuyInfo,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    iconTint: ColorFilter? = null,
) {
    // The 2dp gap sits only between children, so without an icon the text starts flush at the
    // row's edge.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != null) {
            // The icon is decorative, with no content description, and a null iconTint leaves the
            // drawable's own colours.
            Image(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(14.dp), colorFilter = iconTint)
        }
        Text(text = text, style = model.textTypography.textStyle(model.textColor), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Appends text, in bold and in the colour when asked. */
fun AnnotatedString.Builder.appendStyledText(text: String, color: Color = Color.Unspecified, bold: Boolean = false) {
    // withStyle applies the span only to this appended text; Color.Unspecified and a null weight
    // keep whatever the surrounding text already has.
    withStyle(SpanStyle(color = color, fontWeight = if (bold) FontWeight.Bold else null)) { append(text) }
}

/** The points a purchase earns. */
@Composable
fun PointBadge(model: ProductListSamples.BuyInfo, point: Int, modifier: Modifier = Modifier) {
    // For point 1500 the text is "1,500P 적립", drawn in the model's pointColor rather than its
    // textColor.
    Text(
        text = "${"%,d".format(point)}P 적립",
        modifier = modifier,
        style = model.textTypography.textStyle(model.pointColor),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
