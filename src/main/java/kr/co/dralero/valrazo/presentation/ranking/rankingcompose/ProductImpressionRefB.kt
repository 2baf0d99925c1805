package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingProductDetail

/**
 * Passes each product to listener.onProductImpression without changing it.
 */
internal class ProductImpressionRefB(
    private val listener: RankingScreenCallbacks
) : (RankingProductDetail) -> Unit {
    override fun invoke(product: RankingProductDetail) {
        listener.onProductImpression(product)
    }
}
