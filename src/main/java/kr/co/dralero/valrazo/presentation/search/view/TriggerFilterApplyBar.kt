/*
 * Draws a reset label and a dark apply label that fills the rest of the row, showing the count
 * passed in. It holds no state: each tap only calls onReset or onApply, and the count is whatever
 * the caller computes.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The filter sheet's bottom bar: reset, and apply with the count that the chosen filters find. */
@Composable
fun TriggerFilterApplyBar(filteredCount: Int, onReset: () -> Unit, onApply: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The test tags give UI tests a handle on each label. Click comes before padding, so the
        // padded area is the touch target.
        Text(text = "\ucd08\uae30\ud654", modifier = Modifier.testTag("review_filter_reset").clickable { onReset() }.padding(12.dp))
        Text(
            text = "${filteredCount}\uac1c \ub9ac\ubdf0 \ubcf4\uae30",
            color = Color.White,
            modifier = Modifier.weight(1f).testTag("review_filter_apply").background(Color(0xFF1A1A1A)).clickable { onApply() }.padding(12.dp),
        )
    }
}
