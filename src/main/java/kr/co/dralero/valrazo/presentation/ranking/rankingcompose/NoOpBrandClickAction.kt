/*
 * Do-nothing callback taking an Int, the default brand-click handler for RankingBottomSheetRoute.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

object NoOpBrandClickAction : Function1<Int, Unit> {
    override fun invoke(brandId: Int) {
    }
}
