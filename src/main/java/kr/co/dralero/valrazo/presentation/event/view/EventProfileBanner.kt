/*
 * Draws a tappable event banner with rounded corners: a cropped full-width image with a badge
 * showing the remaining days at its right edge. It reports an impression and forwards taps to the
 * caller's callbacks.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ds.ShadowPosition
import androidx.compose.foundation.clickable
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.foundation.shadow.shadow
import or.BadgeColor
import or.BadgeShape
import or.BadgeSize
import zn.DrawableResources
import resources.StringResources

@Composable
fun EventProfileBanner(
    remainedDay: Int,
    onClick: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. Clickable and shadow come before clip, so only the image and
    // badge are cut to 16 dp corners, while the click area covers the whole box.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .impression(
                key = Unit,
                onImpression = {
                    onImpression()
                }
            )
            .clickable(
                onClick = onClick
            )
            .shadow(
                position = ShadowPosition.CARD,
                borderRadius = 16.dp
            )
            .clip(
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        // A null description keeps the image out of accessibility. Crop fills the width and trims
        // any overflow instead of leaving empty bands.
        Image(
            painter = painterResource(id = DrawableResources.banner_christmas_limited),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        Badge(
            shape = BadgeShape.RECTANGLE,
            color = BadgeColor.LIGHT_MINT,
            text = stringResource(id = StringResources.remained_day, remainedDay),
            size = BadgeSize.S,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
        )
    }
}
