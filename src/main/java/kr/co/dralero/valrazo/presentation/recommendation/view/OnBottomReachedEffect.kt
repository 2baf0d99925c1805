/*
 * Runs the callback when the flag becomes true, and also at first composition if it is already
 * true. Keying the effect on the value means it does not repeat while the flag stays true.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
internal fun OnBottomReachedEffect(
    isBottomReached: State<Boolean>,
    callback: () -> Unit
) {
    LaunchedEffect(isBottomReached.value) {
        if (isBottomReached.value) {
            callback()
        }
    }
}
