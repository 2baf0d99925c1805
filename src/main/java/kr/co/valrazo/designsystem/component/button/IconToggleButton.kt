/*
 * Draws a toggle as a tappable column: a 24dp icon tinted by the state, above a small grey text.
 * It keeps no state of its own, so the look changes only when the caller passes a new toggleState.
 */
package kr.co.valrazo.designsystem.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import buttonmodel.ButtonContent
import buttonmodel.ToggleState
import colors.Gray500
import colors.Red
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import typography.AppTheme

/** An icon over a short text that toggles: the icon is red while Selected and grey otherwise. */
@Composable
fun IconToggleButton(
    contentText: ButtonContent,
    toggleState: ToggleState,
    icon: IconSet,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Only Selected turns the icon red; any other state is grey.
    val tint = if (toggleState == ToggleState.Selected) Red else Gray500
    // Padding comes after clickable, so the padded area also takes taps. Role.Checkbox tells
    // accessibility that this is a toggle.
    Column(
        modifier = modifier.clickable(role = Role.Checkbox, onClick = onClick).padding(horizontal = 8.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = icon.painterResource(), contentDescription = null, modifier = Modifier.size(24.dp), colorFilter = ColorFilter.tint(tint))
        // The text stays Gray500 in both states; only the icon's tint changes.
        when (contentText) {
            is ButtonContent.Text -> Text(text = contentText.text, style = AppTheme.small.textStyle(Gray500))
        }
    }
}
