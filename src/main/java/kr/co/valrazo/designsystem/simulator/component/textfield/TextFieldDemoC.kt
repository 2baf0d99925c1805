package kr.co.valrazo.designsystem.simulator.component.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.simulator.MultipleTextSetter

/** A text area: a multi-line field. */
@Composable
fun TextFieldDemoC(modifier: Modifier = Modifier) {
    val text = remember { mutableStateOf("") }
    OutlinedTextField(
        value = text.value,
        onValueChange = MultipleTextSetter(text),
        label = { Text("Review") },
        modifier = modifier.fillMaxWidth().heightIn(min = 160.dp).padding(16.dp),
    )
}
