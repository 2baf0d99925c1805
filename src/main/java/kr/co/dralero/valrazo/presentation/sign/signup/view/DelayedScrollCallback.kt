package kr.co.dralero.valrazo.presentation.sign.signup.view

import kotlinx.coroutines.delay

/**
 * 전달받은 콜백을 일정 시간 지연 후 실행하는 사이드 이펙트.
 */
private class DelayedScrollCallback(
    private val onScrollToNextSection: () -> Unit,
) {
    suspend operator fun invoke() {
        // Waits 200 ms first; if the coroutine is cancelled during the wait, the callback never
        // runs.
        delay(200)
        onScrollToNextSection()
    }
}
