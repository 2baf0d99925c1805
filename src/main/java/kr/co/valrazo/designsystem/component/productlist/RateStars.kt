/*
 * Draws a star icon, a one-decimal rating and a bracketed review count in a row, styled from a
 * ProductListSamples model. FloatRateStar widens a Float rating to a Double and hands it to
 * RateStar.
 */
package kr.co.valrazo.designsystem.component.productlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.foundation.icon.IconSet

/** The rating with one decimal, after a star, and the review count in brackets. */
@Composable
fun RateStar(model: ProductListSamples, rate: Double, reviewCount: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painter = IconSet.ValrazoIcons.Score.painterResource(), contentDescription = null, modifier = Modifier.size(12.dp))
        // Formats with the default locale and rounds half up, so 4.26 becomes "4.3".
        Text(text = "%.1f".format(rate), style = model.rateTypography.textStyle(model.nameColor))
        // %,d groups thousands with the default locale's separator, so 12345 shows as "(12,345)"
        // in an English locale.
        Text(text = "(${"%,d".format(reviewCount)})", style = model.rateTypography.textStyle(model.subColor))
    }
}

@Composable
fun FloatRateStar(model: ProductListSamples, rate: Float, reviewCount: Int, modifier: Modifier = Modifier) {
    RateStar(model = model, rate = rate.toDouble(), reviewCount = reviewCount, modifier = modifier)
}
