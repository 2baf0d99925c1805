package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState as m1_2
import kotlinx.coroutines.CoroutineScope

class ScalpScrollCoroutine(
    private val scrollState: ScrollState,
    private val scalpConcernedSectionTop: m1_2,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The position is read at call time with no layout wait. toInt truncates any fractional
        // pixels.
        scrollState.animateScrollTo(value = readScalpConcernedSectionTop(scalpConcernedSectionTop).toInt())
    }
}
