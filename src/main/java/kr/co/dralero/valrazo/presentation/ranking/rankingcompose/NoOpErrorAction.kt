/*
 * Do-nothing callback taking a Throwable, the default error handler for RankingBottomSheetRoute.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

object NoOpErrorAction : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
    }
}
