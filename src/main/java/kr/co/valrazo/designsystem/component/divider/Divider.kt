/*
 * Draws a separator as an empty Box painted in the thickness's colour, sized by orientation: the
 * thickness value sets the height of a horizontal line or the width of a vertical one.
 */
package kr.co.valrazo.designsystem.component.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness

/** A line across the parent: full width when horizontal, full height when vertical. */
@Composable
fun Divider(
    thickness: DividerThickness = DividerThickness.THIN,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its padding or weight applies before the
    // fill and the fixed size.
    val line = when (orientation) {
        DividerOrientation.HORIZONTAL -> modifier.fillMaxWidth().height(thickness.thickness)
        DividerOrientation.VERTICAL -> modifier.fillMaxHeight().width(thickness.thickness)
    }
    Box(modifier = line.background(thickness.color))
}
