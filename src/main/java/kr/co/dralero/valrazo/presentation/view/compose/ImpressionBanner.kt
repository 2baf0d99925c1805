package kr.co.dralero.valrazo.presentation.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage

/**
 * An ad banner: its image across the width. It reports one impression for each ad it shows
 * ([onImpression] with the ad's tracking id and purchase index, 0 when it has none) and hands a tap
 * to [onClick] with the tracking id, the landing link and the purchase index.
 */
@Composable
fun ImpressionBanner(
    modifier: Modifier,
    imageUrl: String,
    adTrackingId: String,
    adPurchaseIndex: Int?,
    landingLink: String,
    onImpression: (String, Int) -> Unit,
    onClick: (String, String, Int?) -> Unit,
) {
    LaunchedEffect(adTrackingId) {
        onImpression(adTrackingId, adPurchaseIndex ?: 0)
    }
    CoilImage(
        model = imageUrl,
        contentDescription = null,
        imageSize = ImageSize.ORIGINAL,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick(adTrackingId, landingLink, adPurchaseIndex) },
        contentScale = ContentScale.FillWidth,
    )
}
