package kr.co.valrazo.designsystem.simulator.component.dropdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonIcon
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.foundation.icon.IconSet

private val sortOrders = listOf("Ranking", "Newest", "Most reviewed", "Lowest price")

/** A dropdown: the button shows the chosen entry and opens the menu. */
@Composable
fun DropdownComponent(modifier: Modifier = Modifier) {
    var expanded by remember { mutableStateOf(false) }
    var selected by remember { mutableStateOf(sortOrders.first()) }
    Box(modifier = modifier.padding(16.dp)) {
        Button(ButtonType.Secondary, ButtonSize.M, ButtonState.Enabled, text = selected,
            icon = ButtonIcon.Trailing(IconSet.ValrazoIcons.ArrowDown), onClick = { expanded = true })
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            sortOrders.forEach { order ->
                DropdownMenuItem(text = { Text(order) }, onClick = {
                    selected = order
                    expanded = false
                })
            }
        }
    }
}
