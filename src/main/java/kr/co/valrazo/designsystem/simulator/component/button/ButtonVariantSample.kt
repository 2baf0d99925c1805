package kr.co.valrazo.designsystem.simulator.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button

object ButtonVariantSample {
    /** A row of chip-like buttons: the selected one is Primary, the others Secondary. */
    @Composable
    fun ButtonVariantScreen(modifier: Modifier) {
        var selected by remember { mutableIntStateOf(0) }
        Row(modifier = modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf("All", "Skin", "Hair", "Body").forEachIndexed { index, label ->
                Button(
                    if (index == selected) ButtonType.Primary else ButtonType.Secondary,
                    ButtonSize.XS,
                    ButtonState.Enabled,
                    text = label,
                    onClick = { selected = index },
                )
            }
        }
    }
}
