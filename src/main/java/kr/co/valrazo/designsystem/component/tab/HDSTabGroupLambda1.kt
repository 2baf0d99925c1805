package kr.co.valrazo.designsystem.component.tab

import androidx.compose.runtime.Composable

// Empty composable slot content.
internal val HDSTabGroupLambda1: @Composable () -> Unit = {}
