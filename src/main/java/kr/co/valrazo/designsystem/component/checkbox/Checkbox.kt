package kr.co.valrazo.designsystem.component.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import checkboxstyle.CheckBoxState
import checkboxstyle.LabelStyle
import checkboxstyle.LabelType

/** The check box with its label text; enabled = false draws it disabled as the DISABLED state does. See [CheckBox]. */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    state: CheckBoxState = CheckBoxState.ENABLED,
    enabled: Boolean = true,
    text: String? = null,
    size: LabelType = LabelType.S,
    type: LabelStyle = LabelStyle.NORMAL,
) = CheckBox(
    checked = checked,
    onCheckedChange = onCheckedChange,
    modifier = modifier,
    hasLabel = text != null,
    state = if (enabled) state else CheckBoxState.DISABLED,
    labelText = text.orEmpty(),
    labelType = size,
    labelStyle = type,
)
