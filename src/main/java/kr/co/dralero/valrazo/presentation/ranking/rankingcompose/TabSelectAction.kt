/*
 * Forwards each received tab index to the listener's tab change callback.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

internal class TabSelectAction(
    private val listener: RankingScreenCallbacks
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        listener.onTabChanged(index)
    }
}
