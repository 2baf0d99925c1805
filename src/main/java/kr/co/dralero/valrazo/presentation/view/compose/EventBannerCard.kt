/*
 * Shows an event banner's image across the width on a background colour given as a string,
 * reporting one impression for each image and link pair and each tap with the description.
 */
package kr.co.dralero.valrazo.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage

/**
 * An event banner: its image on its background colour (#RRGGBB). It reports its impression
 * (image, link) once shown and a tap (image, link, description).
 */
@Composable
fun EventBannerCard(
    modifier: Modifier,
    imageUrl: String,
    description: String,
    backgroundColor: String,
    linkUrl: String,
    onImpression: (String, String) -> Unit,
    onClick: (String, String, String) -> Unit,
) {
    // A colour string that cannot be parsed falls back to transparent instead of throwing;
    // parseColor also accepts #AARRGGBB and some colour names.
    val background = runCatching { Color(android.graphics.Color.parseColor(backgroundColor)) }.getOrDefault(Color.Transparent)
    // Keyed on image and link, so the impression is reported again only when one of them changes,
    // not on every recomposition.
    LaunchedEffect(imageUrl, linkUrl) { onImpression(imageUrl, linkUrl) }
    Box(modifier = modifier.background(background).clickable { onClick(imageUrl, linkUrl, description) }) {
        CoilImage(imageUrl, description, ImageSize.ORIGINAL, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
    }
}
