/*
 * Shows a label in the size's type token and the primary text colour, with the chosen weight.
 */
package kr.co.valrazo.designsystem.component.selectionlabel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import palette.TextColorTokens
import typography.LabelSize
import typography.LabelWeight

/** A section label of the catalogue screens. */
@Composable
fun SelectionLabel(
    label: String,
    modifier: Modifier = Modifier,
    size: LabelSize = LabelSize.S,
    weight: LabelWeight = LabelWeight.REGULAR,
) {
    // The copy sets the chosen weight over any weight the size token carries.
    Text(
        text = label,
        modifier = modifier,
        style = size.token.textStyle(TextColorTokens.primary).copy(fontWeight = weight.fontWeight),
    )
}
