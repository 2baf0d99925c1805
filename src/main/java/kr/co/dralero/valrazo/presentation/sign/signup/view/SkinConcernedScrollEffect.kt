/*
 * Suspends while animating a ScrollState to the skin-concern section's top, read at call time from
 * its float state.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState

/**
 * 피부 고민 섹션으로 부드럽게 스크롤하는 비동기 사이드 이펙트.
 */
private class SkinConcernedScrollEffect(
    private val scrollState: ScrollState,
    private val skinConcernedSectionTop: MutableFloatState,
) {
    suspend operator fun invoke() {
        // Fractional tops are truncated, so 640.9f scrolls to 640.
        scrollState.animateScrollTo(skinConcernedSectionTop.floatValue.toInt())
    }
}
