/*
 * Draws a controlled check box: the caller owns checked, and a tap only reports the flipped value
 * through onCheckedChange. The box changes only when the caller passes the new value back. The
 * whole row, box and label, is the toggle target and fades as one when disabled.
 */
package kr.co.valrazo.designsystem.component.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import checkboxstyle.CheckBoxState
import checkboxstyle.LabelStyle
import checkboxstyle.LabelType
import colors.Gray
import colors.White
import palette.TextColorTokens
import palette.primaryColor

/**
 * A check box with an optional label beside it. A click flips the check and reports the new value;
 * a DISABLED box is drawn faded and takes no clicks.
 */
@Composable
fun CheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    hasLabel: Boolean = false,
    state: CheckBoxState = CheckBoxState.ENABLED,
    labelText: String = "",
    labelType: LabelType = LabelType.NONE,
    labelStyle: LabelStyle = LabelStyle.NONE,
) {
    // Only ENABLED is interactive; every other state blocks taps and fades.
    val enabled = state == CheckBoxState.ENABLED
    // toggleable passes the opposite of checked to onCheckedChange; for example, a tap on an
    // unchecked box reports true.
    Row(
        modifier = modifier
            .toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange)
            .alpha(if (enabled) 1f else 0.4f),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val shape = RoundedCornerShape(4.dp)
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(if (checked) primaryColor else White, shape)
                .border(1.dp, if (checked) primaryColor else Gray, shape),
            contentAlignment = Alignment.Center,
        ) {
            // A white text tick sits on the filled primary box. An unchecked box is an empty white
            // square with a grey border.
            if (checked) Text(text = "✓", style = TextStyle(color = White))
        }
        // Both conditions are needed: hasLabel alone shows nothing, since labelType defaults to
        // NONE.
        if (hasLabel && labelType != LabelType.NONE) {
            Text(
                text = labelText,
                style = TextStyle(color = TextColorTokens.primary, fontSize = labelType.fontSize, fontWeight = labelStyle.fontWeight),
            )
        }
    }
}
