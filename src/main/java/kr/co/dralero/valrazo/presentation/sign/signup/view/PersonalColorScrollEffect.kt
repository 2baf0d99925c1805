/*
 * Smoothly scrolls a ScrollState to the personal color section's current top. Because it suspends
 * until the animation ends, it must run inside a coroutine.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState

/**
 * 퍼스널 컬러 섹션으로 부드럽게 스크롤하는 비동기 사이드 이펙트.
 */
private class PersonalColorScrollEffect(
    private val scrollState: ScrollState,
    private val personalColorSectionTop: MutableFloatState,
) {
    suspend operator fun invoke() {
        val targetOffset = personalColorSectionTop.floatValue
        // toInt truncates, so 412.7f becomes 412.
        scrollState.animateScrollTo(targetOffset.toInt())
    }
}
