/*
 * Composable pass-through that invokes the given content lambda directly, adding nothing around
 * it.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.compose.runtime.Composable

@Composable
fun setContent(content: @Composable () -> Unit) {
    content()
}
