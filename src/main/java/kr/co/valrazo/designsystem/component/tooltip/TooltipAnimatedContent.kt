/*
 * Draws the bubble as a single Text with the tooltip shape as its background, capped at the width
 * getTooltipMaxWidth allows. The cap is kept in remembered state so it survives recompositions.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tooltipstyle.TooltipDirection
import tooltipstyle.TooltipSize
import typography.toTextStyle

@Composable
internal fun TooltipAnimatedContent(
    state: TooltipState,
    direction: TooltipDirection,
    tipOffsetCorrectorDp: Dp,
    horizontalMargin: Dp,
    layout: HDSTooltipFrameLayout,
    typographies: FreeWriteComponents,
    size: TooltipSize,
    sizes: CommunityFilter,
    backgroundColor: Color,
    text: String,
    textColor: Color,
) {
    val tooltipMaxWidth = remember { mutableStateOf(0.dp) }

    // Recomputed only while visible, and coerceAtLeast keeps the largest value seen, so the cap
    // never shrinks. For example, 120.dp followed by 90.dp leaves 120.dp. During the exit
    // animation, when isVisible is false, the bubble keeps its last width.
    if (state.isVisible) {
        tooltipMaxWidth.value = Dp(
            getTooltipMaxWidth(
                state = state,
                direction = direction,
                tipOffsetCorrectorDp = tipOffsetCorrectorDp,
                horizontalMargin = horizontalMargin,
                layout = layout,
            ).value.coerceAtLeast(tooltipMaxWidth.value.value),
        )
    }

    val textStyle = typographies.typography(size).toTextStyle()

    // The modifier order matters. outerPadding sits outside the background and stays transparent,
    // while tipPadding and then contentPadding sit inside the shape. The no-op clickable makes the
    // bubble itself a click target, and its ripple is made transparent by HDSTooltipImpl.
    val modifier1 = Modifier
        .widthIn(max = tooltipMaxWidth.value)
        .wrapContentSize()
        .clickable(onClick = EmptyTooltipAction())
        .padding(sizes.outerPadding(direction))
        .background(backgroundColor, TooltipShape(direction))
        .padding(sizes.tipPadding(direction))
        .padding(sizes.contentPadding())

    Text(
        text = text,
        modifier = modifier1,
        color = textColor,
        style = textStyle,
    )
}
