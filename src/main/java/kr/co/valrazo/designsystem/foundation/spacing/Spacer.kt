package kr.co.valrazo.designsystem.foundation.spacing

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space of the given step: that tall, or as wide as the modifier makes it. */
@Composable
fun Spacer(spacing: Spacing, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Spacer(modifier = modifier.height(spacing.dp))
}
