package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import common.Context
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingProductDetail

/**
 * Ignores both the context and the product.
 */
internal object NoOpProductHandler : (Context, RankingProductDetail) -> Unit {
    override fun invoke(context: Context, product: RankingProductDetail) {
    }
}
