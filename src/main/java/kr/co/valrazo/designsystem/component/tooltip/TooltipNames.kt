package kr.co.valrazo.designsystem.component.tooltip

import tooltipoption.TooltipArrowAlignment
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tooltipstyle.TooltipDirection
import tooltipstyle.TooltipPriority
import tooltipstyle.TooltipSize

// The tooltip (see HDSTooltip) under the names and parameter names that screens use.

/** The tooltip's distance from the window's sides. */
class TooltipMargin(val horizontal: Dp)

/** The height of the tooltip's tip. */
class TooltipArrowSpec(val height: Dp)

@Composable
fun Tooltip(
    text: String,
    state: TooltipState,
    direction: TooltipDirection = TooltipDirection.TopLeft,
    priority: TooltipPriority = TooltipPriority.Primary,
    size: TooltipSize = TooltipSize.M,
    horizontalMargin: Dp = 0.dp,
    dismissOnClickOutside: Boolean = false,
    enterTransition: EnterTransition = EnterTransition.None,
    exitTransition: ExitTransition = ExitTransition.None,
) = HDSTooltip(text, state, direction, priority, size, horizontalMargin, dismissOnClickOutside, enterTransition, exitTransition)

@Composable
fun DsTooltip(
    text: String,
    state: TooltipState,
    backgroundColor: Color,
    textColor: Color,
    direction: TooltipDirection = TooltipDirection.TopLeft,
    size: TooltipSize = TooltipSize.M,
    horizontalMargin: Dp = 0.dp,
    dismissOnClickOutside: Boolean = false,
    margin: TooltipMargin? = null,
) = HDSTooltip(text, state, backgroundColor, textColor, direction, size, horizontalMargin, dismissOnClickOutside, margin = margin)

/** The tooltip in its priority's colours; isTooltipActive = false shows nothing. */
@Composable
fun HDSTooltipWithPriority(
    text: String? = null,
    tooltipState: TooltipState,
    direction: TooltipDirection? = null,
    style: TooltipPriority? = null,
    size: TooltipSize = TooltipSize.M,
    arrowAlignment: TooltipArrowAlignment? = null,
    arrowMinPadding: Dp = 0.dp,
    autoDismiss: Boolean = false,
    tooltipText: String? = null,
    tooltipPosition: TooltipDirection? = null,
    tooltipPriority: TooltipPriority? = null,
    tooltipSize: TooltipSize? = null,
    isTooltipActive: Boolean = true,
) {
    if (!isTooltipActive) return
    HDSTooltip(
        text = text ?: tooltipText.orEmpty(),
        state = tooltipState,
        direction = direction ?: tooltipPosition ?: TooltipDirection.TopLeft,
        priority = style ?: tooltipPriority ?: TooltipPriority.Primary,
        size = tooltipSize ?: size,
        horizontalMargin = arrowMinPadding,
        dismissOnClickOutside = autoDismiss,
    )
}

/** Lets the tooltips inside content show over it; see HDSTooltipBoxProvider. */
@Composable
fun TooltipHost(content: @Composable () -> Unit) = HDSTooltipBoxProvider(content = content)

/** Records the anchor's bounds for the tooltip; see tooltipAnchorBounds. */
fun Modifier.trackTooltipBounds(state: TooltipState): Modifier = tooltipAnchorBounds(state)

fun Modifier.onTooltipPositioned(state: TooltipState): Modifier = tooltipAnchorBounds(state)

/** Records the anchor's bounds and shows the tooltip on a tap; see tooltipAnchor. */
fun Modifier.tooltipToggle(state: TooltipState): Modifier = tooltipAnchor(state)

/** Lets the tooltips inside content show in the given frame layout, which the caller has placed in its views. */
@Composable
fun HDSTooltip(frameLayout: HDSTooltipFrameLayout, content: @Composable () -> Unit) = HDSTooltipBoxProvider(frameLayout, content)
