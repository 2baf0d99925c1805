/*
 * Function object that calls the listener's banner click callback on each invocation.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

internal class BannerClickRefB(
    private val listener: RankingScreenCallbacks
) : () -> Unit {
    override fun invoke() {
        listener.onBannerClick()
    }
}
