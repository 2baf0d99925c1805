package kr.co.valrazo.designsystem.simulator.foundation.placeholderimage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.productlist.ProductListSamples.ItemKind
import kr.co.valrazo.designsystem.component.productlist.ProductListSamples.ThumbnailType
import kr.co.valrazo.designsystem.component.productlist.ProductListSamples
import kr.co.valrazo.designsystem.component.productlist.ThumbnailImageSpace

object PlaceholderImageSample {
    /** Thumbnails with no image url show the placeholder in each fixed size. */
    @Composable
    fun PlaceholderImageScreen(modifier: Modifier) {
        Column(modifier = modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            listOf(ThumbnailType.Fixed.PRODUCT_SMALL, ThumbnailType.Fixed.PRODUCT_MEDIUM, ThumbnailType.Fixed.PRODUCT_LARGE).forEach {
                Text(text = it.name)
                ThumbnailImageSpace(model = ProductListSamples, imageUrl = "", itemKind = ItemKind.PRODUCT, thumbnailType = it)
            }
        }
    }
}
