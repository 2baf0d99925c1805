/*
 * Suspends while animating a ScrollState to the skin type section's top, read at call time from
 * its float state.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState

/**
 * 피부타입 섹션으로 부드럽게 스크롤하는 비동기 사이드 이펙트.
 */
private class SkinTypeScrollEffect(
    private val scrollState: ScrollState,
    private val skinTypeSectionTop: MutableFloatState,
) {
    suspend operator fun invoke() {
        // Fractional tops are truncated, so 120.5f scrolls to 120.
        scrollState.animateScrollTo(skinTypeSectionTop.floatValue.toInt())
    }
}
