/*
 * Suspending action that animates the given pager to the page index stored at construction, so it
 * must run inside a coroutine.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.pager.PagerState

internal class PagerScrollToPageCoroutine(
    private val pagerState: PagerState,
    private val index: Int,
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(index)
    }
}
