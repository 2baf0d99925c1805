package kr.co.valrazo.designsystem.component.productlist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import colors.Gray
import colors.Gray100
import colors.Red
import colors.White
import colors.Yellow
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import palette.AppColors
import palette.TextColorTokens
import specialinfo.SpecialInfo
import typography.AppTypography
import java.text.NumberFormat
import java.util.Locale

// The parts of a product-list item. The namespace objects (ProductList, ProductListItemContent,
// ProductItem, ProductListItem, ProductThumbnail) offer them under each screen's names.

/** The product image in a square of the size, optionally outlined, with the promotion stamp over its corner and a sold-out veil. */
@Composable
fun Thumbnail(imageUrl: String, size: Dp, modifier: Modifier = Modifier, outline: Boolean = false, stampImageUrl: String = "", isSoldOut: Boolean = false) {
    val shape = RoundedCornerShape(6.dp)
    Box(modifier = modifier.size(size).clip(shape).background(Gray100, shape).then(if (outline) Modifier.border(1.dp, AppColors.border, shape) else Modifier)) {
        AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxSize())
        if (stampImageUrl.isNotEmpty()) {
            AsyncImage(model = stampImageUrl, contentDescription = null, modifier = Modifier.size(size / 3).align(Alignment.TopStart))
        }
        if (isSoldOut) {
            Box(modifier = Modifier.fillMaxSize().background(Color(0x80000000)), contentAlignment = Alignment.Center) {
                Text(text = "품절", style = AppTypography.caption1Bold.textStyle(White))
            }
        }
    }
}

/** A line of text after a small icon. */
@Composable
fun IconText(text: AnnotatedString, @DrawableRes iconRes: Int? = null, iconColorFilter: ColorFilter? = null, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != null) Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.dp), colorFilter = iconColorFilter)
        Text(text = text, style = AppTypography.caption.textStyle(TextColorTokens.secondary), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The brand in bold before the product's name, up to two lines. */
@Composable
fun ProductName(productName: String, modifier: Modifier = Modifier, brandName: String = "", maxLines: Int = 2) {
    val text = androidx.compose.ui.text.buildAnnotatedString {
        if (brandName.isNotEmpty()) {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(brandName) }
            append(' ')
        }
        append(productName)
    }
    Text(text = text, style = AppTypography.body2.textStyle(TextColorTokens.primary), maxLines = maxLines, overflow = TextOverflow.Ellipsis, modifier = modifier)
}

/** The review average after a star, and the review count in brackets. */
@Composable
fun Rating(average: Float, count: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier.padding(top = 2.dp), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painter = IconSet.ValrazoIcons.Score.painterResource(), contentDescription = null, modifier = Modifier.size(12.dp), colorFilter = ColorFilter.tint(Yellow))
        Text(text = String.format(Locale.US, "%.2f", average), style = AppTypography.caption1Bold.textStyle(TextColorTokens.primary))
        Text(text = "(${formatNumber(count)})", style = AppTypography.caption.textStyle(TextColorTokens.tertiary))
    }
}

/** A price in won: a consumer price is grey and struck through, a sale price bold. */
@Composable
fun Price(price: Int, consumer: Boolean = false, modifier: Modifier = Modifier) {
    val style = if (consumer) {
        AppTypography.caption.textStyle(TextColorTokens.tertiary).copy(textDecoration = TextDecoration.LineThrough)
    } else {
        AppTypography.bodyBold.textStyle(TextColorTokens.primary)
    }
    Text(text = "${formatNumber(price)}원", style = style, modifier = modifier)
}

/** A dash where a price is unknown. */
@Composable
fun DashPrice(text: String = "-", modifier: Modifier = Modifier) {
    Text(text = text, style = AppTypography.bodyBold.textStyle(TextColorTokens.primary), modifier = modifier)
}

/** The discount rate in red. */
@Composable
fun DiscountRate(rate: Int, modifier: Modifier = Modifier) {
    Text(text = "$rate%", style = AppTypography.bodyBold.textStyle(Red), modifier = modifier)
}

/** An empty space where the discount rate would stand. */
@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}

/** The column that holds an item's price lines. */
@Composable
fun PriceContainer(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = modifier, content = content)
}

/** "Free delivery" after the price. */
@Composable
fun FreeDelivery(modifier: Modifier = Modifier) {
    Text(text = "무료배송", style = AppTypography.caption.textStyle(TextColorTokens.secondary), modifier = modifier)
}

/** The capacity after the price. */
@Composable
fun Capacity(text: String, modifier: Modifier = Modifier) {
    Text(text = text, style = AppTypography.caption.textStyle(TextColorTokens.tertiary), modifier = modifier)
}

/** The points a purchase earns. */
@Composable
fun ExpectedPoint(point: Int, modifier: Modifier = Modifier) {
    Text(text = "${formatNumber(point)}P 적립", style = AppTypography.caption.textStyle(TextColorTokens.accent), modifier = modifier)
}

/** The special price badges, each as a small label. */
@Composable
fun SpecialInfoLabel(specialInfo: SpecialInfo, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        specialInfo.forEach { Tag(it.label) }
    }
}

/** The sample tag before a sample's price. */
@Composable
fun SampleTag(modifier: Modifier = Modifier) {
    Box(modifier = modifier) { Tag("샘플") }
}

@Composable
private fun Tag(text: String) {
    Text(
        text = text,
        style = AppTypography.caption2.textStyle(Red),
        modifier = Modifier.border(1.dp, Red, RoundedCornerShape(2.dp)).padding(horizontal = 3.dp, vertical = 1.dp),
    )
}

/** "More products" with the count (when given) and an arrow, as an outlined button. */
@Composable
fun MoreProductsButton(text: String, count: Int? = null, modifier: Modifier = Modifier, @DrawableRes iconRes: Int? = null, onClick: () -> Unit = {}) {
    Row(
        modifier = modifier.border(1.dp, Gray, RoundedCornerShape(6.dp)).clickable(role = Role.Button, onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.dp))
        Text(text = if (count != null) "$text $count" else text, style = AppTypography.caption.textStyle(TextColorTokens.secondary))
        Image(painter = IconSet.ValrazoIcons.ArrowRight.painterResource(), contentDescription = null, modifier = Modifier.size(12.dp))
    }
}

/** Appends the text in the colour, bold when asked. */
fun AnnotatedString.Builder.appendHighlightedText(text: String, color: Color, bold: Boolean = false) {
    withStyle(SpanStyle(color = color, fontWeight = if (bold) FontWeight.Bold else null)) { append(text) }
}

fun AnnotatedString.Builder.appendHighlight(text: String, color: Color, bold: Boolean = false) = appendHighlightedText(text, color, bold)

internal fun formatNumber(value: Int): String = NumberFormat.getIntegerInstance(Locale.KOREA).format(value)
