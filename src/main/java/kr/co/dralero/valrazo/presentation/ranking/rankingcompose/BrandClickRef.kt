package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingBrandProducts

/**
 * Passes the clicked brand to listener.onBrandClick without changing it.
 */
internal class BrandClickRef(
    private val listener: RankingScreenCallbacks
) : (RankingBrandProducts) -> Unit {
    override fun invoke(brand: RankingBrandProducts) {
        listener.onBrandClick(brand)
    }
}
