/*
 * Suspending block with a CoroutineScope receiver, shaped for a coroutine builder such as launch,
 * that moves the pager to the page index fixed at construction.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import kotlinx.coroutines.CoroutineScope
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.pager.RankingPagerState

internal class PagerScrollCoroutine(
    private val pagerState: RankingPagerState,
    private val index: Int
) : suspend CoroutineScope.() -> Unit {
    /**
     * The scope receiver is not used; only the stored pager state and index matter.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(index)
    }
}
