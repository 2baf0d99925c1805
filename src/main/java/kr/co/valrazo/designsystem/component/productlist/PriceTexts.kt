/*
 * Text and badge pieces for a product's price block, styled from ProductListSamples models.
 * PriceBadge picks one of three styles by price type, the tag functions turn a rate or a list of
 * labels into badges, and PriceRow lays the pieces side by side.
 */
package kr.co.valrazo.designsystem.component.productlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import kotlinx.collections.immutable.ImmutableList
import kr.co.valrazo.designsystem.component.badge.Badge

/** A price in won: the sale price in bold, the regular price plain, the consumer price struck through. */
@Composable
fun PriceBadge(
    model: ProductListSamples,
    price: Int,
    priceType: ProductListSamples.PriceType,
    modifier: Modifier = Modifier,
) {
    val base = model.priceTypography.textStyle(model.nameColor)
    // DISCOUNT keeps the price typography as given; REGULAR only drops its weight to Normal;
    // CONSUMER starts over from the info typography in subColor.
    val style = when (priceType) {
        ProductListSamples.PriceType.DISCOUNT -> base
        ProductListSamples.PriceType.REGULAR -> base.copy(fontWeight = FontWeight.Normal)
        ProductListSamples.PriceType.CONSUMER ->
            model.infoTypography.textStyle(model.subColor).copy(textDecoration = TextDecoration.LineThrough)
    }
    // For price 12900 the text is "12,900원", grouped in the default locale.
    Text(text = "${"%,d".format(price)}원", modifier = modifier, style = style, maxLines = 1)
}

/** One price line: its parts side by side, aligned on their text baseline. */
@Composable
fun PriceRow(model: ProductListSamples, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // Parts are centred vertically in the row, 4dp apart.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically, content = content)
}

/** The discount rate in percent; a rate of 0 shows nothing. */
@Composable
fun SpecialTagItem(model: ProductListSamples.PriceInfo, discountRate: Int, modifier: Modifier = Modifier) {
    // Negative rates return here as well as 0; a rate of 15 shows "15%".
    if (discountRate <= 0) return
    Text(text = "$discountRate%", modifier = modifier, style = model.tagTypography.textStyle(model.discountColor), maxLines = 1)
}

/** The special-price tags, in the given order. */
@Composable
fun SpecialTagGroup(model: ProductListSamples.PriceInfo, labels: ImmutableList<ProductListSamples.PriceInfo.SpecialTag>, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Each label becomes a small light-red rectangle Badge; an empty list leaves an empty row.
        labels.forEach { Badge(BadgeShape.RECTANGLE, BadgeSize.S, BadgeColor.LIGHT_RED, text = it.label) }
    }
}

/** The sample-experience tag. */
@Composable
fun SpecialTagList(model: ProductListSamples.PriceInfo, modifier: Modifier = Modifier) {
    // Fixed text on a small light-purple rectangle badge, with the caller's modifier passed on to
    // Badge.
    Badge(BadgeShape.RECTANGLE, BadgeSize.S, BadgeColor.LIGHT_PURPLE, modifier, text = "샘플체험")
}

/** The regular-price tag. */
@Composable
fun SpecialTagRow(model: ProductListSamples.PriceInfo, modifier: Modifier = Modifier) {
    // Same badge as SpecialTagList but light gray, with its own fixed text.
    Badge(BadgeShape.RECTANGLE, BadgeSize.S, BadgeColor.LIGHT_GRAY, modifier, text = "정가")
}
