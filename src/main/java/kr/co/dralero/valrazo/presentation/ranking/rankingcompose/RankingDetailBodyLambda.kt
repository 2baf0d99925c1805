/*
 * Composable function object that holds the main theme, the page list, the pager state and the
 * listener.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import androidx.compose.runtime.Composable
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingTheme
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.pager.RankingPagerState

internal class RankingDetailBodyLambda(
    private val mainTheme: RankingTheme,
    private val pages: List<RankingTheme>,
    private val pagerState: RankingPagerState,
    private val listener: RankingScreenCallbacks
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each composition hands all four stored values, unchanged and in this order, to
        // showSubThemePager.
        showSubThemePager(mainTheme, pages, pagerState, listener)
    }
}
