/*
 * Function object that calls the listener's product search click callback on each invocation.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

internal class SearchProductClickRefA(
    private val listener: RankingScreenCallbacks
) : () -> Unit {
    override fun invoke() {
        listener.onSearchProductClick()
    }
}
