package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.ScrollState

/**
 * Suspends until the scroll state jumps, without animation, to offset 0.
 */
internal suspend fun scrollToTopSuspendAction(scrollState: ScrollState) {
    scrollState.scrollTo(0)
}
