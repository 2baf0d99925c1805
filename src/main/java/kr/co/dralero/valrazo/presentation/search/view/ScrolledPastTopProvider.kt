package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.ScrollState

/**
 * Reports true once the scroll offset is above 0, for example 1, and false at the very top.
 */
internal class ScrolledPastTopProvider(
    private val scrollState: ScrollState,
) : () -> Boolean {
    override fun invoke() = scrollState.value > 0
}
