/*
 * Demonstrates BaseBottomSheet: a centred button sets open, and while open is true the sheet is
 * composed at 300 dp with one line of text; the sheet's dismiss request clears open.
 */
package kr.co.valrazo.designsystem.simulator.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.template.bottomSheet.BaseBottomSheet

/** The bottom-sheet template: the button opens a sheet of fixed height; a tap outside closes it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComponentDemoI(modifier: Modifier = Modifier) {
    // remember keeps open across recompositions, but not across a configuration change.
    var open by remember { mutableStateOf(false) }
    // skipPartiallyExpanded sends the sheet straight to fully expanded, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Button(ButtonType.Primary, ButtonSize.M, ButtonState.Enabled, text = "Open bottom sheet", onClick = { open = true })
    }
    // onDismissRequest is the only thing that clears open, so it is the sheet's one way back to
    // closed.
    if (open) {
        BaseBottomSheet(sheetState = sheetState, height = 300.dp, onDismissRequest = { open = false }) {
            Text(text = "Bottom sheet content", modifier = Modifier.padding(16.dp))
        }
    }
}
