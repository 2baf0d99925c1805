/*
 * Function object that calls the listener's brand search click callback on each invocation.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

internal class BrandSearchClickRef(
    private val listener: RankingScreenCallbacks
) : () -> Unit {
    override fun invoke() {
        listener.onBrandSearchClick()
    }
}
