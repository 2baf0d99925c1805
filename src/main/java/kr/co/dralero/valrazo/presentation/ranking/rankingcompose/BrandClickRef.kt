/*
 * Function object that passes each brand product it receives straight to the listener's brand
 * click callback.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import sq.BrandProduct as RankingBrandProducts

internal class BrandClickRef(
    private val listener: RankingScreenCallbacks
) : (RankingBrandProducts) -> Unit {
    override fun invoke(brand: RankingBrandProducts) {
        listener.onBrandClick(brand)
    }
}
