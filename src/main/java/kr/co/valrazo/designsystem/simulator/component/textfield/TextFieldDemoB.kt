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

/** A search bar: a single-line field with a placeholder. */
@Composable
fun TextFieldDemoB(modifier: Modifier = Modifier) {
    val text = remember { mutableStateOf("") }
    OutlinedTextField(
        value = text.value,
        onValueChange = SingleTextSetter(text),
        placeholder = { Text("Search products, brands, ingredients") },
        singleLine = true,
        modifier = modifier.fillMaxWidth().padding(16.dp),
    )
}
