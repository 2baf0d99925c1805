package kr.co.valrazo.designsystem.component.tab

import androidx.compose.runtime.Composable

// Default divider with all parameters left at their defaults.
internal val ScrollableTabRowLambda1: @Composable () -> Unit = {
    TabDefaults.Divider()
}
