package kr.co.dralero.valrazo.presentation.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression

/**
 * An ad's image banner: reports its impression once it shows (by [adTrackingId] and the ad's
 * [adPurchaseIndex]) and, when tapped, its click with the [landingLink] to open.
 */
@Composable
fun AdImageBanner(
    modifier: Modifier,
    imageUrl: String,
    adTrackingId: String,
    adPurchaseIndex: Int?,
    landingLink: String,
    onImpression: (adTrackingId: String, adPurchaseIndex: Int?) -> Unit,
    onClick: (adTrackingId: String, adPurchaseIndex: Int?, link: String) -> Unit,
) {
    CoilImage(
        imageUrl,
        null,
        ImageSize.ORIGINAL,
        modifier = modifier
            .impression(adTrackingId) { onImpression(adTrackingId, adPurchaseIndex) }
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick(adTrackingId, adPurchaseIndex, landingLink) },
        contentScale = ContentScale.FillWidth,
    )
}
