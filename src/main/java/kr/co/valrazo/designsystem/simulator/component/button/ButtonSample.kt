package kr.co.valrazo.designsystem.simulator.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonIcon
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.foundation.icon.IconSet

object ButtonSample {
    /** Buttons with an icon before and after the text. */
    @Composable
    fun ButtonScreen(modifier: Modifier) {
        Column(modifier = modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(ButtonType.Primary, ButtonSize.M, ButtonState.Enabled, text = "Leading icon", icon = ButtonIcon.Leading(IconSet.ValrazoIcons.PointFill))
            Button(ButtonType.Secondary, ButtonSize.M, ButtonState.Enabled, text = "Trailing icon", icon = ButtonIcon.Trailing(IconSet.ValrazoIcons.ArrowRight))
            Button(ButtonType.Secondary, ButtonSize.M, ButtonState.Disabled, text = "Disabled", icon = ButtonIcon.Leading(IconSet.ValrazoIcons.Reset))
        }
    }
}
