package kr.co.valrazo.designsystem.component.loadingspinner

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The spinner over the whole parent; see [LoadingSpinner]. */
@Composable
fun LoadingSpinnerOverlay(state: LoadingSpinnerState, modifier: Modifier = Modifier) = LoadingSpinner(state, modifier.fillMaxSize())
