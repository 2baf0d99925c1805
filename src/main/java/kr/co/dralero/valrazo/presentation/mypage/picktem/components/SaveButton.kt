/*
 * Shows a full-width primary save button whose look follows enabled, with 16 dp of padding on
 * every side.
 */
package kr.co.dralero.valrazo.presentation.mypage.picktem.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button
import resources.R

/** Saves the picked items; disabled while [enabled] is false. */
@Composable
fun SaveButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the state changes with enabled; onClick is handed over as is, so whether a disabled
    // button still fires is up to Button.
    Button(
        style = ButtonType.Primary,
        size = ButtonSize.L,
        state = if (enabled) ButtonState.Enabled else ButtonState.Disabled,
        modifier = modifier.fillMaxWidth().padding(16.dp),
        text = stringResource(R.string.save),
        onClick = onClick,
    )
}
