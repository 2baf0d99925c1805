/*
 * Lays out product thumbnails. thumbnailSize turns a ThumbnailType into a width, and
 * ThumbnailImageSpace makes a square of that width, clips it and loads the image, adding the stamp
 * and sold-out cover only for goods. ThumbnailItemSample reuses ThumbnailImageSpace at the small
 * fixed size, beside a count of further products.
 */
package kr.co.valrazo.designsystem.component.productlist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import colors.Gray200
import colors.White
import designsystem.R

/** Sets the width of a thumbnail type: the full width for PRODUCT, the fixed size otherwise. */
fun Modifier.thumbnailSize(type: ProductListSamples.ThumbnailType): Modifier = when (type) {
    // Only the width is set here. The caller has to derive the height, as ThumbnailImageSpace does
    // with aspectRatio.
    ProductListSamples.ThumbnailType.PRODUCT -> fillMaxWidth()
    is ProductListSamples.ThumbnailType.Fixed -> width(type.size.dp)
}

/**
 * A square product image; an empty or failing url shows the placeholder. Goods get rounded
 * corners, an optional stamp in the corner and, when out of stock, a dimmed cover with a label.
 */
@Composable
fun ThumbnailImageSpace(
    model: ProductListSamples,
    imageUrl: String,
    itemKind: ProductListSamples.ItemKind,
    thumbnailType: ProductListSamples.ThumbnailType,
    outlineStyle: ProductListSamples.OutlineStyle = ProductListSamples.OutlineStyle.NO_OUTLINE,
    stampUrl: String = "",
    outOfStock: Boolean = false,
) {
    // Goods get 8dp corners. Products keep square corners, so their clip and border follow the
    // plain box.
    val shape = RoundedCornerShape(if (itemKind == ProductListSamples.ItemKind.GOODS) 8.dp else 0.dp)
    // One painter serves three roles: placeholder while loading, error image, and fallback for a
    // null model.
    val placeholder = painterResource(id = R.drawable.ds_placeholder_image)
    // Applying aspectRatio after the width makes the box square, so PRODUCT_MEDIUM gives 110dp by
    // 110dp. The border is drawn after the clip, so it follows the same shape.
    Box(
        modifier = Modifier
            .thumbnailSize(thumbnailType)
            .aspectRatio(1f)
            .clip(shape)
            .then(if (outlineStyle == ProductListSamples.OutlineStyle.OUTLINE) Modifier.border(1.dp, Gray200, shape) else Modifier),
    ) {
        // An empty url becomes a null model, which shows the fallback placeholder without
        // attempting a load. Crop fills the square without letterboxing.
        AsyncImage(
            model = imageUrl.ifEmpty { null },
            contentDescription = null,
            placeholder = placeholder,
            error = placeholder,
            fallback = placeholder,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        if (itemKind == ProductListSamples.ItemKind.GOODS && stampUrl.isNotEmpty()) {
            // The stamp stays 24dp whatever the thumbnail's size.
            AsyncImage(model = stampUrl, contentDescription = null, modifier = Modifier.size(24.dp).align(Alignment.TopStart))
        }
        if (itemKind == ProductListSamples.ItemKind.GOODS && outOfStock) {
            // Half-transparent black covers the whole image, with the label centred on it.
            Box(modifier = Modifier.fillMaxSize().background(Color(0x80000000)), contentAlignment = Alignment.Center) {
                Text(text = "품절", style = model.infoTypography.textStyle(White))
            }
        }
    }
}

/** The "more products" button: a small thumbnail and the number of further products. */
@Composable
fun ThumbnailItemSample(model: ProductListSamples, thumbNumber: Int, modifier: Modifier = Modifier, imageOverride: String = "") {
    Row(
        modifier = modifier.border(1.dp, Gray200, RoundedCornerShape(8.dp)).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With the default empty imageOverride, the placeholder shows. As a PRODUCT item, no stamp
        // or cover can appear, and the image is a 64dp square.
        ThumbnailImageSpace(model, imageOverride, ProductListSamples.ItemKind.PRODUCT, ProductListSamples.ThumbnailType.Fixed.PRODUCT_SMALL)
        Text(text = "상품 ${thumbNumber}개 더보기", style = model.infoTypography.textStyle(model.infoColor), maxLines = 1)
    }
}
