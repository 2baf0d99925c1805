/*
 * Wraps Coil's AsyncImage in a composable. It builds an image request that caps the decode width
 * and crossfades, and passes the remaining display options straight through.
 */
package kr.co.dralero.valrazo.presentation.image.coil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import imageconfig.ImageSize

/**
 * An image loaded with Coil from [model] (a URL, a resource id, ...), decoded at most
 * [imageSize] pixels wide (a size without a positive width keeps the original size).
 */
@Composable
fun CoilImage(
    model: Any?,
    contentDescription: String?,
    imageSize: ImageSize,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
) {
    val context = LocalContext.current
    // Rebuilt only when model or imageSize changes. A width of 300 gives Size(300, Undefined), so
    // the height follows the aspect ratio; a width of 0 or less decodes at the original size.
    val request = remember(model, imageSize) {
        ImageRequest.Builder(context)
            .data(model)
            .size(if (imageSize.width > 0) Size(Dimension(imageSize.width), Dimension.Undefined) else Size.ORIGINAL)
            .crossfade(true)
            .build()
    }
    // Unless given, the fallback painter is the error painter, and Coil shows it when the model is
    // null.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
    )
}
