/*
 * Exposes a ScrollState's current pixel position as a function, read fresh on every call.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import androidx.compose.foundation.ScrollState

/**
 * 현재 스크롤 값을 조회하는 Reader.
 */
private fun interface ScrollValueReader : () -> Int

private class ScrollValueReaderImpl(
    private val scrollState: ScrollState,
) : ScrollValueReader {
    override fun invoke(): Int = scrollState.value
}
