/*
 * Draws the rankings' introduction banner: the introduction title as full-width text on a tinted,
 * rounded background, with a tap reported through onBannerClick.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.StringResources

/** The banner that opens how the rankings are made. */
@Composable
fun BannerWidget(modifier: Modifier = Modifier, onBannerClick: () -> Unit) {
    // Clip comes before background and clickable so the tint and the tap ripple keep the rounded
    // corners; padding comes last, so it sits inside the tap area.
    Text(
        text = stringResource(StringResources.ranking_introduction_title),
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color(0xFFE8F0FE))
            .clickable(onClick = onBannerClick).padding(16.dp),
    )
}
