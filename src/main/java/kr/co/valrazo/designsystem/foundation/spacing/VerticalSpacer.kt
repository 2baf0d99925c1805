/*
 * Makes a vertical gap from whichever of three optional step parameters is set.
 */
package kr.co.valrazo.designsystem.foundation.spacing

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Vertical space of the given step. */
@Composable
fun VerticalSpacer(spacing: Spacing? = null, modifier: Modifier = Modifier, spacingSize: Spacing? = null, space: Spacing? = null) {
    // The first non-null of spacing, spacingSize and space wins; with none of them set the gap is
    // SPACING_8, 8 dp tall.
    androidx.compose.foundation.layout.Spacer(modifier = modifier.height((spacing ?: spacingSize ?: space ?: Spacing.SPACING_8).dp))
}
