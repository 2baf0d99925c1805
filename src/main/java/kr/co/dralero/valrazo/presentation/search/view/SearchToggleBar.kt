/*
 * Draws a fixed-height white row with a back icon followed by pill-shaped toggles, one for each
 * entry in toggles. Selection state is left to the caller. The toggle whose position equals
 * selectedIndex is drawn dark with white bold text; an index outside the list selects none. Taps
 * only report the back press or the tapped index, so the caller must pass a new selectedIndex
 * before the highlight moves.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.dralero.valrazo.R

/**
 * The search entrance's top bar: back, and one toggle per search method, the selected one
 * filled. A tap on a toggle reports its index.
 */
@Composable
fun SearchToggleBar(
    toggles: List<String>,
    selectedIndex: Int,
    onToggleClick: (Int) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).background(Color.White).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Size and click come before the inner padding, so the touch target is the full 40dp while
        // the icon draws in 40 − 2×8 = 24dp.
        Image(
            painter = painterResource(R.drawable.ds_icon_arrow_left),
            contentDescription = "back",
            modifier = Modifier.size(40.dp).clickable { onBackClick() }.padding(8.dp),
        )
        // The index follows the order of toggles, so onToggleClick(index) refers to the same
        // position. A tap on the toggle that is already selected is reported as well.
        toggles.forEachIndexed { index, toggle ->
            val selected = index == selectedIndex
            // Background comes before clickable, so the ripple and touch area cover the whole
            // pill. Role.Tab and the selected semantics let accessibility services announce each
            // pill as a selected or unselected tab.
            Box(
                modifier = Modifier
                    .background(if (selected) Color(0xFF1A1A1A) else Color(0xFFF2F2F2), RoundedCornerShape(16.dp))
                    .clickable(role = Role.Tab) { onToggleClick(index) }
                    .semantics { this.selected = selected }
                    .padding(horizontal = 14.dp, vertical = 7.dp),
            ) {
                Text(
                    toggle,
                    color = if (selected) Color.White else Color(0xFF595959),
                    fontSize = 14.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}
