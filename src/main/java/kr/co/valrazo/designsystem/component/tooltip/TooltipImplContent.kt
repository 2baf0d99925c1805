/*
 * Positions and animates the bubble inside a full-size Box in the tooltip's own ComposeView.
 * Visibility follows state.isVisible through a transition, and AnimatedVisibility applies the
 * given enter and exit transitions. The bubble's measured size flows into contentSize through
 * TooltipSizeChangeHandler. TooltipOffsetModifier reads that size during placement to compute the
 * offset from the anchor and stores the result in contentOffset.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import tooltipstyle.TooltipDirection
import tooltipstyle.TooltipSize

@Composable
internal fun TooltipImplContent(
    state: TooltipState,
    enterTransition: androidx.compose.animation.EnterTransition,
    exitTransition: androidx.compose.animation.ExitTransition,
    layout: HDSTooltipFrameLayout,
    direction: TooltipDirection,
    horizontalMargin: Dp,
    typographies: FreeWriteComponents,
    size: TooltipSize,
    sizes: CommunityFilter,
    backgroundColor: Color,
    text: String,
    textColor: Color,
) {
    // Box 는 Fill_max_size 상태로 있음.
    Box(modifier = Modifier.fillMaxSize()) {
        // The sum of TooltipShape.tipMargin and half of tipWidth. It is kept in dp for the width
        // limit and rounded to pixels for the offset calculation.
        val tipOffsetCorrectorDp = TooltipShape.tipMargin + TooltipShape.tipWidth / 2
        val tipOffsetCorrector = with(LocalDensity.current) { tipOffsetCorrectorDp.roundToPx() }

        // AnimatedVisibility is driven by transition.currentState rather than reading isVisible
        // directly, so visibility changes reach it through this transition.
        val transition = updateTransition(
            targetState = state.isVisible,
            label = "Tooltip transition",
        )

        // Starts at 0x0, so the first placement uses an empty size. The onSizeChanged write then
        // changes state read during placement, and the offset is recomputed with the real size.
        val contentSize = remember { mutableStateOf(IntSize(0, 0)) }
        // Holds the last offset applied, which is returned unchanged once the anchor is no longer
        // visible.
        val contentOffset = remember { mutableStateOf(IntOffset.Zero) }

        AnimatedVisibility(
            visible = transition.currentState,
            modifier = Modifier
                .wrapContentSize()
                .offset(
                    offset = TooltipOffsetModifier(
                        layout = layout,
                        direction = direction,
                        state = state,
                        tipOffsetCorrector = tipOffsetCorrector,
                        contentSize = contentSize,
                        contentOffset = contentOffset,
                    ),
                )
                .onSizeChanged(remember { TooltipSizeChangeHandler(contentSize) }),
            enter = enterTransition,
            exit = exitTransition,
        ) {
            TooltipAnimatedContent(
                state = state,
                direction = direction,
                tipOffsetCorrectorDp = tipOffsetCorrectorDp,
                horizontalMargin = horizontalMargin,
                layout = layout,
                typographies = typographies,
                size = size,
                sizes = sizes,
                backgroundColor = backgroundColor,
                text = text,
                textColor = textColor,
            )
        }
    }
}
