/*
 * Shows one full-width line of body text in the tertiary color, with 20dp side padding and 12dp
 * vertical padding. It takes no parameters, so callers can't change its text or spacing.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.R
import palette.TextColorTokens
import typography.AppTheme

/** The apply history's guide row: only the applications of the last six months are listed. */
@Composable
fun RecentSixMonthGuideView() {
    Text(
        text = stringResource(R.string.event_recent_six_month_guide),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        style = AppTheme.bodyStyle().textStyle(TextColorTokens.tertiary),
    )
}
