package kr.co.valrazo.designsystem.simulator.component.divider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness
import kr.co.valrazo.designsystem.component.divider.Divider

/** Thin and thick dividers, across and upright. */
@Composable
fun DividerComponent(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        DividerThickness.entries.forEach { thickness ->
            Text(text = thickness.name)
            Divider(thickness, DividerOrientation.HORIZONTAL)
            Row(modifier = Modifier.height(40.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = "Left")
                Divider(thickness, DividerOrientation.VERTICAL)
                Text(text = "Right")
            }
        }
    }
}
