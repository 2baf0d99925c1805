/*
 * Renders a full-width row for a shop: a 40dp circular profile image, the shop name on one line,
 * and a trailing right-arrow icon. The row keeps no state of its own. Click and impression
 * handling come entirely from the caller's callbacks.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.beauty_editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import imageconfig.ImageSize

import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.foundation.icon.DesignIcon

import palette.IconColor
import palette.SurfaceColor
import palette.TextColorTokens

import typography.AppTypography
import typography.textStyleOf

@Composable
fun BeautyEditor(
    shopName: String,
    profileUrl: String,
    onClick: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The chain extends the caller's modifier, so anything the caller passes is applied before
    // these. The impression key is the constant Unit, and the callback only forwards to
    // onImpression. Background is added last in the chain, after the click handling.
    Row(modifier = modifier.impression(Unit) { onImpression() }
        .fillMaxWidth()
        .clickableItem(onClick)
        .background(SurfaceColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The image is sized to 40dp and then clipped to a circle, so the loaded picture is
        // cropped to that circle. The null content description marks it as decorative.
        CoilImage(
            profileUrl,
            null,
            ImageSize.S,
            modifier = Modifier.size(40.dp).clip(CircleShape),
        )

        // weight(1f) gives the name whatever width the image, the icon and the 12dp gaps leave
        // over. A long name is therefore cut with an ellipsis on one line instead of pushing the
        // arrow off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = shopName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyleOf(AppTypography.basicSbold, TextColorTokens.basicText),
        )
        // The arrow is purely visual and has no content description. Taps are handled by the whole
        // row, not by the icon.
        Icon(painter = DesignIcon.Glyph.ArrowRight.painterResource(), contentDescription = null,
            modifier = Modifier.size(20.dp), tint = IconColor)
    }
}
