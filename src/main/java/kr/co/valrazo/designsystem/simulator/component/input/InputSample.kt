package kr.co.valrazo.designsystem.simulator.component.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button

object InputSample {
    /** A field whose text the Toast button shows as a toast; Back leaves the screen. */
    @Composable
    fun InputScreen(modifier: Modifier, onBackClick: () -> Unit, doOnToast: (String) -> Unit) {
        var text by remember { mutableStateOf("") }
        Column(modifier = modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(value = text, onValueChange = { text = it }, label = { Text("Message") }, modifier = Modifier.fillMaxWidth())
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(ButtonType.Secondary, ButtonSize.M, ButtonState.Enabled, text = "Back", onClick = onBackClick)
                Button(ButtonType.Primary, ButtonSize.M, if (text.isEmpty()) ButtonState.Disabled else ButtonState.Enabled,
                    text = "Toast", onClick = { doOnToast(text) })
            }
        }
    }
}
