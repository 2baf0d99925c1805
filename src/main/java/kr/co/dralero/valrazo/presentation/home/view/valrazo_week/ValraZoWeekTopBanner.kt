package kr.co.dralero.valrazo.presentation.home.view.valrazo_week

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R

/**
 * The promotion week's bar above a tab's top bar, under the status bar (which it pads itself).
 * A tap calls [onClick], which opens the week's page.
 */
@Composable
fun ValraZoWeekTopBanner(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.valrazo_week_top_banner),
        color = Color.White,
        fontWeight = FontWeight.Bold,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF6A3DE8))
            .windowInsetsPadding(WindowInsets.statusBars)
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
    )
}
