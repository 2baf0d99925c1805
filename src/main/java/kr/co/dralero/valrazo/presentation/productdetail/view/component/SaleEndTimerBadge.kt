/*
 * Turns the remaining milliseconds into a clock string and draws it after the title in a rounded
 * chip, with an optional second line.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import palette.ChipBackground
import typography.FontToken
import typography.textStyleOf

/**
 * The floating badge of a curated sale's end: [title], the time left (hours and minutes, with the
 * seconds when [showSecondUnit]) and [description] (the sale's end).
 */
@Composable
fun SaleEndTimerBadge(
    remainingMillis: Long,
    title: Int,
    modifier: Modifier = Modifier,
    showSecondUnit: Boolean = false,
    description: String = "",
) {
    // Integer division drops the partial second, so 3,725,999 ms becomes 3725 s.
    val seconds = remainingMillis / 1000
    // For 3725 s this gives "01:02:05" with seconds or "1:02" without. Hours never wrap at 24, so
    // 90,000 s shows as "25:00".
    val left = if (showSecondUnit) "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
    else "%d:%02d".format(seconds / 3600, seconds / 60 % 60)
    Column(modifier.background(ChipBackground, RoundedCornerShape(16.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(title) + " " + left, style = textStyleOf(FontToken.Label))
        // With the default empty description, the chip has only the title line.
        if (description.isNotEmpty()) Text(description, style = textStyleOf(FontToken.Label))
    }
}
