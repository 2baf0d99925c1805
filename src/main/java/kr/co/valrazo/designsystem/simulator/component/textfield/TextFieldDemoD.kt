package kr.co.valrazo.designsystem.simulator.component.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.simulator.MultipleTextSetter
import kr.co.valrazo.designsystem.simulator.SingleTextSetter

/** A form: a title line and a multi-line body. */
@Composable
fun TextFieldDemoD(modifier: Modifier = Modifier) {
    val title = remember { mutableStateOf("") }
    val body = remember { mutableStateOf("") }
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(value = title.value, onValueChange = SingleTextSetter(title), label = { Text("Title") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(value = body.value, onValueChange = MultipleTextSetter(body), label = { Text("Body") }, modifier = Modifier.fillMaxWidth())
    }
}
