/*
 * Animates the shared scroll state to the offset that readScalpConcernedSectionTop returns from
 * the stored section-top float, and suspends until the animation ends.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

class ScalpScrollCoroutine(
    private val scrollState: ScrollState,
    private val scalpConcernedSectionTop: MutableFloatState,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // toInt truncates the float offset, so 99.7 scrolls to 99.
        scrollState.animateScrollTo(value = readScalpConcernedSectionTop(scalpConcernedSectionTop).toInt())
    }
}
