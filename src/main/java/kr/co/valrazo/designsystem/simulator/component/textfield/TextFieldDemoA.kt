package kr.co.valrazo.designsystem.simulator.component.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.simulator.SingleTextSetter

/** A single-line text field. */
@Composable
fun TextFieldDemoA(modifier: Modifier = Modifier) {
    val text = remember { mutableStateOf("") }
    OutlinedTextField(
        value = text.value,
        onValueChange = SingleTextSetter(text),
        label = { Text("Name") },
        singleLine = true,
        modifier = modifier.fillMaxWidth().padding(16.dp),
    )
}
