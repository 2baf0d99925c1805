/*
 * Do-nothing callback with no arguments, the default dismiss handler for RankingBottomSheetRoute.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

object NoOpDismissAction : Function0<Unit> {
    override fun invoke() {
    }
}
