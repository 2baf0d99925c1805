package kr.co.valrazo.designsystem.foundation.spacing

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A square gap of the given step, so that it spaces items in a row and in a column alike. */
@Composable
fun Space(spacing: Spacing? = null, modifier: Modifier = Modifier, size: Spacing? = null) {
    androidx.compose.foundation.layout.Spacer(modifier = modifier.size((spacing ?: size ?: Spacing.SPACING_8).dp))
}
