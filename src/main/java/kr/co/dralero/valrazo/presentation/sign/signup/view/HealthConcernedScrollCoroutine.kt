/*
 * Animates the shared scroll state to the offset that readHealthConcernedSectionTop returns from
 * the stored section-top float, and suspends until the animation finishes.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

class HealthConcernedScrollCoroutine(
    private val scrollState: ScrollState,
    private val healthConcernedSectionTop: MutableFloatState,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // toInt truncates the float offset, so 250.9 scrolls to 250.
        scrollState.animateScrollTo(value = readHealthConcernedSectionTop(healthConcernedSectionTop).toInt())
    }
}
