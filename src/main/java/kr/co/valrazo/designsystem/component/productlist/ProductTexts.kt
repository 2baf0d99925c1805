package kr.co.valrazo.designsystem.component.productlist

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

/**
 * The product's name, up to two lines with the brand name in bold before it. With brandNameVisible
 * the brand stands on its own line and the name keeps to one line.
 */
@Composable
fun ProductNameText(
    model: ProductListSamples,
    productName: String,
    modifier: Modifier = Modifier,
    brandName: String? = null,
    brandNameVisible: Boolean = false,
) {
    if (brandNameVisible && brandName != null) {
        Column(modifier = modifier) {
            Text(text = brandName, style = model.brandTypography.textStyle(model.nameColor), maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = productName, style = model.nameTypography.textStyle(model.nameColor), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    } else {
        val text = buildAnnotatedString {
            if (brandName != null) {
                withStyle(SpanStyle(fontWeight = model.brandTypography.fontWeight)) { append(brandName) }
                append(" ")
            }
            append(productName)
        }
        Text(text = text, modifier = modifier, style = model.nameTypography.textStyle(model.nameColor), maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** More about the product: two lines at most, or one with singleLine. */
@Composable
fun ProductInfoText(
    model: ProductListSamples,
    content: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
) {
    Text(
        text = content,
        modifier = modifier,
        style = model.infoTypography.textStyle(model.infoColor),
        maxLines = if (singleLine) 1 else 2,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A one-line note above the product's name. */
@Composable
fun ProductAddInfoText(model: ProductListSamples, text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = model.infoTypography.textStyle(model.subColor), maxLines = 1, overflow = TextOverflow.Ellipsis)
}
