package kr.co.dralero.valrazo.presentation.view.compose

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression

/**
 * The product detail's ad band (one banner): its image, [title] and [subtitle]; it reports its
 * impression once shown and, when tapped, its click and opens [link]. The banner carries no purchase
 * index of its own, so both report null at position 0.
 */
@Composable
fun ProductDetailAdBanner(
    modifier: Modifier,
    title: String,
    imageUrl: String,
    link: String,
    subtitle: String,
    onImpression: (adPurchaseIndex: Int?, position: Int) -> Unit,
    onClick: (adPurchaseIndex: Int?, position: Int) -> Unit,
) {
    val context = LocalContext.current
    Column(modifier.impression(link) { onImpression(null, 0) }.clickable {
        onClick(null, 0)
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; the tap opens nothing.
        }
    }) {
        CoilImage(imageUrl, null, ImageSize.ORIGINAL, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        Text(title)
        Text(subtitle)
    }
}
