/*
 * Draws a radio button whose look follows only the given state. The caller keeps the selection and
 * must update state in the click callback, since a tap changes nothing here. Selected, it shows a
 * thick ring in the primary colour with a white dot in the middle; unselected, it shows a thin
 * grey ring.
 */
package kr.co.valrazo.designsystem.component.radio_button

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import colors.Gray
import palette.TextColorTokens
import palette.primaryColor
import radiobuttons.RadioButtonSize
import radiobuttons.RadioButtonState
import radiobuttons.RadioButtonType
import typography.AppTheme

/**
 * The design system's radio button: a circle, filled in the middle while selected, and an optional
 * text. A tap on an enabled button calls onStateChange (or onCheckedChange, another screen's name).
 */
@Composable
fun RadioButton(
    state: RadioButtonState,
    modifier: Modifier = Modifier,
    text: String? = null,
    type: RadioButtonType = RadioButtonType.PRIMARY,
    size: RadioButtonSize = RadioButtonSize.L,
    onStateChange: (() -> Unit)? = null,
    onCheckedChange: (() -> Unit)? = null,
) {
    // A tap runs the first non-null of onStateChange and onCheckedChange; with neither, the tap
    // does nothing. A disabled button ignores taps and is drawn at 40% opacity.
    Row(
        modifier = modifier
            .selectable(selected = state.selected, enabled = state.enabled, role = Role.RadioButton, onClick = onStateChange ?: onCheckedChange ?: {})
            .alpha(if (state.enabled) 1f else 0.4f),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(size.circle).border(if (state.selected) 6.dp else 1.dp, if (state.selected) primaryColor else Gray, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The dot is a third of the circle's size, so a 24dp circle gets an 8dp dot.
            if (state.selected) Box(modifier = Modifier.size(size.circle / 3).background(colors.White, CircleShape))
        }
        // With null text, only the circle shows.
        if (text != null) Text(text = text, style = AppTheme.body.textStyle(TextColorTokens.primary), modifier = Modifier.padding(end = 4.dp))
    }
}
