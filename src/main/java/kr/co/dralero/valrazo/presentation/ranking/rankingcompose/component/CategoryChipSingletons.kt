/*
 * Holds one composable lambda that draws a 24dp-tall Spacer, kept in an object so every lazy item
 * using it gets the same instance.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CategoryChipSingletons {
    val chipSpacerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(24.dp)) }
}
