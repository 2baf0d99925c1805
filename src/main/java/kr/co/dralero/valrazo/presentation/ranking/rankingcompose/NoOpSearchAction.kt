/*
 * Do-nothing callback taking a String, the default shortcut-click handler for
 * RankingBottomSheetRoute.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

object NoOpSearchAction : Function1<String, Unit> {
    override fun invoke(keyword: String) {
    }
}
