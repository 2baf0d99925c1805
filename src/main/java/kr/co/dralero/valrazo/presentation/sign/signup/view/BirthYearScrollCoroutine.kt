/*
 * Animates the shared scroll state to the offset that readBirthYearSectionTop returns from the
 * stored section-top float, and suspends until the scroll animation ends.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

class BirthYearScrollCoroutine(
    private val scrollState: ScrollState,
    private val birthYearSectionTop: MutableFloatState,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // toInt truncates the float offset, so 412.8 scrolls to 412.
        scrollState.animateScrollTo(value = readBirthYearSectionTop(birthYearSectionTop).toInt())
    }
}
