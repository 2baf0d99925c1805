package kr.co.valrazo.designsystem.foundation.spacing

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Vertical space of the given step. */
@Composable
fun VerticalSpacer(spacing: Spacing, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Spacer(modifier = modifier.height(spacing.dp))
}
