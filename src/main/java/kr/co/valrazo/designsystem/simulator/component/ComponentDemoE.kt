/*
 * Shows three tooltips, pointing Bottom, TopLeft and Right, inside HDSTooltipBoxProvider; each
 * tooltip is tied to its text anchor through a TooltipState of its own.
 */
package kr.co.valrazo.designsystem.simulator.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.tooltip.HDSTooltip
import kr.co.valrazo.designsystem.component.tooltip.HDSTooltipBoxProvider
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import kr.co.valrazo.designsystem.component.tooltip.tooltipAnchor
import tooltipstyle.TooltipDirection

/** Tooltips: tapping an anchor shows its tooltip; a tap outside dismisses it. */
@Composable
fun ComponentDemoE(modifier: Modifier = Modifier) {
    HDSTooltipBoxProvider {
        Column(
            modifier = modifier.fillMaxSize().padding(40.dp),
            verticalArrangement = Arrangement.spacedBy(80.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The list and its order are fixed, so each remember call inside the loop keeps its
            // own state across recompositions.
            listOf(TooltipDirection.Bottom, TooltipDirection.TopLeft, TooltipDirection.Right).forEach { direction ->
                val state = remember { TooltipState() }
                // The anchor and the tooltip below receive the same state object, and that shared
                // object is what links this text to its tooltip.
                Text(text = "Tap: ${direction.name}", modifier = Modifier.tooltipAnchor(state))
                // direction.name feeds both labels, so TopLeft gives "Tap: TopLeft" and "Tooltip
                // TopLeft".
                HDSTooltip(text = "Tooltip ${direction.name}", state = state, direction = direction, dismissOnClickOutside = true)
            }
        }
    }
}
