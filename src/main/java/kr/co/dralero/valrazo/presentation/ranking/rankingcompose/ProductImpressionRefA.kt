/*
 * Function object that forwards each product it receives, unchanged, to the listener's product
 * impression callback.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import rankingproduct.RankingProduct as RankingProductDetail

internal class ProductImpressionRefA(
    private val listener: RankingScreenCallbacks,
) : (RankingProductDetail) -> Unit {
    override fun invoke(product: RankingProductDetail) {
        listener.onProductImpression(product)
    }
}
